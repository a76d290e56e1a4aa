/*
 * Adapts a single delta callback into a Compose ScrollableState. scroll() runs the caller's block
 * under a MutatorMutex with a ScrollScope that feeds pixels to onDelta, while dispatchRawDelta
 * calls onDelta directly, outside the mutex. isScrollInProgress is true while a block runs.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

internal class DragStateHolder(
    val onDelta: (Float) -> Float
) : androidx.compose.foundation.gestures.ScrollableState {

    private val mutatorMutex = MutatorMutex()
    private val dragScope: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            if(pixels.isNaN()) return 0f

            val consumed = onDelta(pixels)
            // Records the sign of the last consumed delta; a consumed delta of 0 clears both
            // flags.
            forwardState.value = consumed > 0f
            backwardState.value = consumed < 0f
            return consumed
        }
    }

    private val isDragging = mutableStateOf(false)
    private val forwardState = mutableStateOf(false)
    private val backwardState = mutableStateOf(false)

    override val isScrollInProgress: Boolean
        get() = isDragging.value

    override fun dispatchRawDelta(pixels: Float): Float {
        return onDelta(pixels)
    }

    override suspend fun scroll(
        dragPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        coroutineScope {
            mutatorMutex.mutateWith(dragScope, dragPriority) {
                isDragging.value = true
                try {
                    block()
                } finally {
                    // Reset in finally so that a block that fails, is cancelled, or is preempted
                    // by a higher priority still ends the in-progress state.
                    isDragging.value = false
                }
            }
        }
    }
}
