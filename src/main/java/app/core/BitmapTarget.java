/*
 * Receives a loaded bitmap; onPrepareLoad does nothing unless a subclass overrides it.
 */
package app.core;

import android.graphics.Bitmap;

public abstract class BitmapTarget {

    public abstract void onBitmapLoaded(Bitmap bitmap);

    public void onPrepareLoad() {}
}
