/*
 * Helpers for Compose drag handling that wrap a delta callback into a DraggableState, attach a
 * DraggableElement to a modifier with no-op start and stop callbacks by default, and pick one axis
 * out of a packed offset or a Velocity. rememberDraggableState routes each delta through an
 * updated State, so the remembered DraggableState always calls the newest callback.
 */
package app.core

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.Orientation.Vertical
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import app.core.zm1

internal val defaultOnDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit = {}

internal val defaultOnDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit = {}

fun ((Float) -> Unit).toDraggableState(): DraggableState = zm1(this)

fun Long.velocityComponent(orientation: Orientation): Float = extractAxisFloat(this, orientation)

fun Velocity.offsetComponent(orientation: Orientation): Float = extractAxisOffset(this, orientation)

fun Velocity.sanitizeOffset(): Velocity = replaceNaNWithZero(this)


 fun Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    startDragImmediately: Boolean = false,
    onDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit = defaultOnDragStarted,
    onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit = defaultOnDragStopped,
    reverseDirection: Boolean = false
): Modifier = this then DraggableElement(
    state,
    orientation, enabled, interactionSource, startDragImmediately, onDragStarted, onDragStopped, reverseDirection
)


@Composable
 fun rememberDraggableState(onDelta: (Float) -> Unit): DraggableState {
    val onDeltaState = rememberUpdatedState(onDelta)
    // remember builds the lambda and its DraggableState once, but the lambda reads onDeltaState on
    // every call, so a new onDelta passed during recomposition takes effect without recreating the
    // state.
    return remember { { delta: Float -> onDeltaState.invokeDelta(delta) }.toDraggableState() }
}


internal fun State<(Float) -> Unit>.invokeDelta(delta: Float) = value(delta)

// The packed value holds x in the high 32 bits and y in the low 32 bits.
internal fun extractAxisFloat(packed: Long, orientation: Orientation): Float = if (orientation === Vertical) {
    // Vertical keeps only the low 32 bits through the mask, and any other orientation shifts the
    // high 32 bits down. The bits are then reinterpreted as a Float, not converted numerically.
    Float.fromBits((packed and 4294967295L).toInt())
} else {
    Float.fromBits((packed shr 32).toInt())
}

internal fun extractAxisOffset(velocity: Velocity, orientation: Orientation): Float =
    if (orientation === Vertical) velocity.y else velocity.x

/**
 * Each NaN component becomes 0f and the other component passes through unchanged, so Velocity(NaN,
 * 3f) gives Velocity(0f, 3f).
 */
internal fun replaceNaNWithZero(velocity: Velocity): Velocity = Velocity(
    if (velocity.x.isNaN()) 0f else velocity.x,
    if (velocity.y.isNaN()) 0f else velocity.y
)
