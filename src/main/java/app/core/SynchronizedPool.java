/*
 * Object pool of fixed maximum size whose acquire and release both run under one private lock, so
 * several threads can share it.
 */
package app.core;

import androidx.core.util.Pools;


import kotlin.jvm.internal.Intrinsics;
public class SynchronizedPool extends Pools.SimplePool {
    public final Object lock;

    public SynchronizedPool(int maxCapacity) {
        super(maxCapacity);
        this.lock = new Object();
    }

    @Override
    public boolean release(Object instance) {
        boolean released;
        // Null instances are rejected before the lock is taken; SimplePool returns false when the
        // pool is already full.
        Intrinsics.checkNotNullParameter(instance, "instance");
        synchronized (this.lock) {
            released = super.release(instance);
        }
        return released;
    }

    @Override
    public Object acquire() {
        Object acquired;
        synchronized (this.lock) {
            acquired = super.acquire();
        }
        return acquired;
    }
}
