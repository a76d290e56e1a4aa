package app.core

import kotlinx.coroutines.coroutineScope
import app.core.m22
import app.core.v95

class ProgressCollector(val listener: (Float) -> Unit) : m22 {
    /**
     * Each delta goes straight to the listener; deltas are not summed here.
     */
    private val progressCallback = object : FloatCallback {
        override fun onProgress(delta: Float) {
            listener(delta)
        }
    }
    private val scheduler = Scheduler()

    // Runs the block with the progress callback as receiver, guarded by the scheduler's priority
    override suspend fun a(
        dragPriority: v95,
        block: suspend FloatCallback.() -> Unit
    ) {
        // Suspends until the scheduled block and anything it launches have finished.
        coroutineScope {
            scheduler.schedule(progressCallback, dragPriority, block)
        }
    }
}
