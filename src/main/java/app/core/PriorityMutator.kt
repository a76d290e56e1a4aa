package app.core

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * PriorityMutator is a mutex mechanism that allows to run just one suspended job at a time.
 * The currently running job is canceled when a job of equal or higher priority is requested;
 * a request of lower priority is rejected with a [CancellationException].
 */
class PriorityMutator {
    private val mutex = Mutex()
    private val currentMutation = AtomicReference<Mutation?>(null)

    suspend fun <T> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> T,
    ): T {
        return coroutineScope {
            val mutation = Mutation(
                priority = priority,
                job = coroutineContext[Job]!!,
            )

            // Registering before taking the lock cancels the current holder's job, so the lock
            // frees up for this block.
            setCurrent(mutation)

            mutex.withLock {
                try {
                    block()
                } finally {
                    // Whatever happens, remove ourselves as the mutator if we're still the top level mutation
                    currentMutation.compareAndSet(mutation, null)
                }
            }
        }
    }

    private fun setCurrent(mutation: Mutation) {
        while (true) {
            val existing = currentMutation.get()
            // Equal priority also outranks, so a same-priority request replaces the running one;
            // only strictly lower priority is rejected.
            if (existing != null && !mutation.outranks(existing)) {
                throw CancellationException("Current mutation had a higher priority")
            }

            // Fails if another mutation swapped in meanwhile; loop and recheck priority against
            // the new current one.
            if (currentMutation.compareAndSet(existing, mutation)) {
                // We just swapped; cancel the previous mutation (if any)
                existing?.cancel()
                return
            }
        }
    }

    private class Mutation(
        val priority: MutatePriority,
        val job: Job,
    ) {
        /**
         * Uses >= so ties favour the newcomer.
         */
        fun outranks(other: Mutation) = priority >= other.priority

        fun cancel() = job.cancel(MutationInterruptedException())
    }
}
