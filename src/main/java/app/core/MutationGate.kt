/*
 * Serialises suspend mutations behind one Mutex. A new mutation cancels the pending one when its
 * priority is equal or higher; a lower-priority caller gets CancellationException instead.
 * pendingMutation is set before waiting on the lock and cleared afterwards only if it still holds
 * that same mutation.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MutationGate {
    private val pendingMutation = AtomicReference<Mutation?>(null)
    private val mutex = Mutex()

    suspend fun <T> runMutation(priority: MutatePriority, block: suspend () -> T): T {
        return coroutineScope {
            val mutation = Mutation(priority, coroutineContext[Job]!!)
            replaceMutation(mutation)
            mutex.withLock {
                try {
                    block()
                } finally {
                    pendingMutation.compareAndSet(mutation, null)
                }
            }
        }
    }

    /**
     * Runs action only if the lock is free right now, without suspending, and returns whether it
     * ran.
     */
    fun tryRunExclusive(action: () -> Unit): Boolean {
        val result = mutex.tryLock()
        if (result) {
            try {
                action.invoke()
            } finally {
                mutex.unlock()
            }
        }
        return result
    }

    private fun replaceMutation(newMutation: Mutation) {
        var previousMutation: Mutation?
        do {
            previousMutation = pendingMutation.get()
            // The check uses >=, so a newer mutation with the same priority replaces the older
            // one.
            if (previousMutation != null && !newMutation.hasPriorityOver(previousMutation))
                throw CancellationException("Current mutation had a higher priority")
        } while (!pendingMutation.compareAndSet(previousMutation, newMutation))
        previousMutation?.cancel()
    }

    private class Mutation(val priority: MutatePriority, val job: Job) {
        fun hasPriorityOver(otherMutation: Mutation) = priority >= otherMutation.priority

        fun cancel() = job.cancel()
    }
}
