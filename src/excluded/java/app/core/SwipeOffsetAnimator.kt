/*
 * Holds one animated float offset that is set to minus a given size and then springs back to zero.
 * animateOffset replaces the AnimationState and launches a coroutine job that runs the spring.
 * offset and isMoving read that state, and reset cancels the job and returns the offset to zero.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.spring
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SwipeOffsetAnimator {
        private var job: Job? = null
        private var animatable = AnimationState(Float.VectorConverter, 0f, 0f)
        val offset: Float
            get() {
                return animatable.value
            }
        /**
         * True whenever the offset is not exactly zero, including while the spring is running.
         */
        val isMoving: Boolean
            get() {
                return animatable.value != 0f
            }
        fun reset() {
            job?.cancel()
            animatable = AnimationState(Float.VectorConverter, 0f)
        }
        fun animateOffset(panelPeekThresholdSize: Float, density: Density, coroutineScope: CoroutineScope) {
            // Only sizes above the threshold, converted to pixels with density, start an
            // animation.
            if (panelPeekThresholdSize > with(density) { AnimationDefaults.threshold.toPx() }) {
                // State reads here are kept out of any enclosing snapshot read observer.
                Snapshot.withoutReadObservation {
                    val currentOffset = offset
                    job?.cancel()
                    // A running animation continues from a copy of its state with the value
                    // shifted. At -20 with a size of 50 it restarts from -70; when idle it starts
                    // fresh at -50. In both cases the spring below brings it back to 0.
                    if (animatable.isRunning) {
                        animatable = animatable.copy(value = currentOffset - panelPeekThresholdSize)
                    } else {
                        animatable = AnimationState(Float.VectorConverter, -panelPeekThresholdSize)
                    }
                    job = coroutineScope.launch {
                        animatable.animateTo(
                            0f,
                            animationSpec = spring(stiffness = 400f, visibilityThreshold = 0.5f),
                            sequentialAnimation = true
                        )
                    }
                }
            }
        }
}
