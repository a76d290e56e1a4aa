/*
 * Holds static helpers only, and the private constructor prevents instances.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provider wrappers of the component.
 */
public final class Providers {
    private Providers() {
    }

    /**
     * A provider that asks the given one once, on its first get(), and then returns that instance.
     */
    public static <T> Provider<T> singleton(Provider<T> delegate) {
        return new Provider<T>() {
            // Volatile so that a thread reading a non-null instance outside the lock also sees it
            // fully built.
            private volatile T instance;

            @Override
            public T get() {
                T result = instance;
                // Double-checked: the unlocked read serves the common case, and the second read
                // inside the lock stops two threads from both calling delegate.get(). A null from
                // the delegate is not cached, so the next get() asks again.
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = delegate.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
