package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A {@link Handler} bound to the given {@link Looper}.
 */
public final class LooperHandler extends Handler {

  /**
   * Messages sent to this handler run on the given looper's thread.
   */
  public LooperHandler(Looper looper) {
    super(looper);
  }
}
