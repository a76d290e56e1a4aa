/*
 * verify throws IllegalStateException when the calling thread's looper is the main one, and
 * returns on any other thread, including one with no looper.
 */
package app.core;

import android.os.Looper;

/**
 * Stops work that may go to the network from running on the main thread.
 */
public final class ThreadGuard {

    private ThreadGuard() {
    }

    public static void verify() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This call may go to the network and must not run on the main thread");
        }
    }
}
