/*
 * Handler bound to the given looper. It also keeps the main looper, captured at construction,
 * alongside whichever looper it runs on.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class MainLooperHandler extends Handler {
    public final Looper mainLooper;

    public MainLooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.mainLooper = Looper.getMainLooper();
    }

    public MainLooperHandler(Looper looper) {
        super(looper);
        this.mainLooper = Looper.getMainLooper();
    }
}
