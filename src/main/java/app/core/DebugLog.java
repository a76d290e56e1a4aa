/*
 * Writes a message to the Android log at the given priority, only in debug builds; priorities
 * other than the four handled, such as WARN, are dropped.
 */
package app.core;

import android.util.Log;

import com.miririx.common.constants.ApiConstants;

public abstract class DebugLog {

  public static void logMessage(int priority, String TAG, String MSG) {
    if (!ApiConstants.DEBUG)
      return;

    switch (priority) {
      case Log.DEBUG:
        Log.d(TAG, MSG);
        break;

      case Log.ERROR:
        Log.e(TAG, MSG);
        break;

      case Log.INFO:
        Log.i(TAG, MSG);
        break;

      case Log.VERBOSE:
        Log.v(TAG, MSG);
        break;
    }
  }

}
