/*
 * Hands out a Lease from acquire, and the holder gives it back by calling release.
 */
package app.core;

public interface Acquirable {
    Lease acquire();

    interface Lease {
        void release();
    }
}
