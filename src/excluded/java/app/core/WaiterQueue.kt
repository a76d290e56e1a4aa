/*
 * Lets coroutines suspend until one release event, after which await returns at once. Each await
 * keeps its continuation in waiters until it is resumed or cancelled, and onRelease runs only
 * once, resuming every waiter.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class WaiterQueue: ReleaseObserver {
    private val waiters = mutableListOf<Continuation<Unit>>()
    
    private var closed = false

    /** Suspends until [onRelease] is called; returns at once if that already happened. */
    suspend fun await() {
        if (closed) return
        var pointer: Continuation<Unit>? = null
        try {
            suspendCancellableCoroutine { c ->
                pointer = c
                waiters.add(c)
            }
        } finally {
            pointer?.let { ex ->
                waiters.remove(ex)
            }
        }
    }

    override fun onRelease(source: ReleaseSource) {
        if (closed) return
        closed = true
        // The list is copied first because a resumed waiter's finally block may remove itself from
        // waiters.
        waiters.toList().forEach { it.resume(Unit) }
        waiters.clear()
    }
}
