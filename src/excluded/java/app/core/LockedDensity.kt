/*
 * Delegates every Density2 member to the wrapped instance and adds a one-shot gate: resetAndLock
 * closes it, stop or cancel opens it, and awaitValue suspends until then and reports whether it
 * was stopped.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LockedDensity(private val density: Density2) : SuspendDataSource, Density2 by density {
    private val mutex = Mutex()

    var stopped: Boolean = false
        private set
    var cancelled: Boolean = false
        private set

    override suspend fun awaitValue(): Boolean {
        if (stopped.not() && cancelled.not()) {
            // Locking and at once releasing the mutex waits until stop or cancel unlocks it; this
            // is skipped once either flag is set.
            mutex.withLock { }
        }
        return stopped
    }

    suspend fun resetAndLock() {
        mutex.lock()
        stopped = false
        cancelled = false
    }

    fun stop() {
        stopped = true
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    fun cancel() {
        cancelled = true
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }
}
