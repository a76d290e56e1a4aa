package app.core

import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Suspending helpers that wait until no task of a [TaskRunner] is busy.
 */
object PlayerStateWaiter {

    /**
     * Returns true if no task in the current state is busy.
     */
    private fun hasNoActiveTasks(runner: TaskRunner): Boolean =
        runner.getCurrentState().getTasks().all { !it.isBusy() }

    /**
     * Suspends until a state for [upToPhase] arrives in which no task is busy.
     */
    suspend fun waitUntilIdle(container: TaskRunner, upToPhase: Phase = Phase.Final) {
        // The current state is checked first. After that, only newly arriving states count.
        if (hasNoActiveTasks(container)) return
        var taskRunner = container.awaitNextState(upToPhase)
        while (taskRunner.getTasks().any { it.isBusy() }) {
            taskRunner = container.awaitNextState(upToPhase)
        }
    }

    /**
     * Runs [block] repeatedly while the calling coroutine is active, waiting for idle after each run.
     *
     * A [CancellationException] from a run is rethrown only once the calling coroutine is no longer
     * active; otherwise the loop waits for idle and continues.
     */
    suspend fun runCatchingCancellation(holder: ScopeHolder, block: suspend (TaskRunner) -> Unit) {
        // Captured outside withTaskRunner so the loop and the catch test the caller's activity,
        // not the inner scope's.
        val callerContext = coroutineContext
        holder.withTaskRunner {
            while (callerContext.isActive) {
                try {
                    block(it)
                    waitUntilIdle(it)
                } catch (e: CancellationException) {
                    // The caller is still active, so the cancellation came from the run itself.
                    // The loop waits for idle and runs the block again.
                    if (callerContext.isActive) {
                        waitUntilIdle(it)
                    } else {
                        throw e
                    }
                }
            }
        }
    }
}
