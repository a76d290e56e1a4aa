/*
 * Callback contract for a change of index and for restoring state from a Bundle.
 */
package app.core;

import android.os.Bundle;

public interface PlaybackListener {

    void onIndexChanged(int index);

    void onStateRestored(Bundle state);
}
