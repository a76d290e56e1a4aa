/*
 * Detects taps on a pointer-input node in one of two ways, chosen once from InputFlags. In direct
 * mode, onPointerEvent follows each press itself: the Main pass records a down in pendingPointer
 * and starts a press, a later Main pass either completes the tap or cancels it, and the Final pass
 * cancels it if another pointer was consumed. In passive mode, onPointerEvent returns early and
 * createPointerModifier supplies a suspending detectTaps handler instead. In both modes a tap is
 * reported only while isTapEnabled(), and onReset drops any press still in progress.
 */
package app.core

import android.view.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.math.max

open class TapGestureNode(
    scope: InputScope,
    converter: ProtoConverter,
    isEnabled: Boolean,
    isInteractive: Boolean,
    tag: String,
    config: GestureConfig,
    provider: ClickHandler,
) : PointerModifierNodeBase(
    scope,
    converter,
    isEnabled,
    isInteractive,
    tag,
    config,
    provider,
) {
    /**
     * The pointer change that began the press being tracked; null when no press is in progress.
     * Only direct mode reads or writes it.
     */
    private var pendingPointer: PointerChange? = null

    // When set, taps are detected by the suspending pointer-input handler instead of onPointerEvent.
    private val passiveMode =
        !InputFlags.directTapHandling || !InputFlags.directPressHandling

    /**
     * The base class handles the event first on every pass. A tap needs a down and then a Main
     * pass in which every change is in its end state. Any consumed change, or a pointer that
     * leaves the slop-extended bounds, cancels the press.
     */
    override fun onPointerEvent(
        event: PointerEventData,
        pass: Phase,
        bounds: Long,
    ) {
        super.onPointerEvent(event, pass, bounds)
        if (passiveMode) return

        when {
            pass == Phase.Main -> {
                val pending = pendingPointer
                if (pending != null) {
                    // Every change must be in its end state. If one pointer is still down, no tap
                    // is fired yet.
                    val finishedInside = event.changes.all { isEndState(it) }
                    if (finishedInside) {
                        // Consuming the first change stops other handlers from also reacting to
                        // this release.
                        event.changes[0].consume()
                        if (isTapEnabled()) {
                            onPressEnd(pending.position)
                            tapHandler().invoke()
                        }
                        // The press is cleared even when taps are disabled, so the next down
                        // starts fresh.
                        pendingPointer = null
                        return
                    }

                    // The slop is half the amount by which the measured size exceeds the bounds. A
                    // target larger than its bounds therefore has a symmetric margin before the
                    // press cancels.
                    val slop = computeCenteredOffset(bounds)
                    val shouldCancel = event.changes.any { change ->
                        change.isConsumed || isOutsideBoundsWithSlop(change, bounds, slop)
                    }
                    if (shouldCancel) {
                        pendingPointer = null
                        resetPending()
                    }
                    return
                }

                // A new press starts only from an unconsumed down. A down already taken by a child
                // or sibling is ignored.
                if (awaitDown(
                        event,
                        requireUnconsumed = true,
                    )
                ) {
                    val primary = event.changes[0]
                    primary.consume()
                    pendingPointer = primary
                    if (isTapEnabled()) {
                        onPressStart(primary.position)
                    }
                }
            }

            pass == Phase.Final -> {
                // The change recorded at the down is excluded, so consuming it ourselves does not
                // cancel our own press.
                if (pendingPointer != null) {
                    val consumedByOthers = event.changes.any { change ->
                        change.isConsumed && change != pendingPointer
                    }
                    if (consumedByOthers) {
                        pendingPointer = null
                        resetPending()
                    }
                }
            }
        }
    }

    /**
     * Returns null in direct mode, so only one of the two detection paths is ever active.
     */
    override fun createPointerModifier(): PointerInputModifier? {
        if (!passiveMode) return null

        val handler = PointerInputEventHandler {
            detectTaps(
                onPress = { pressScope, offset ->
                    if (isTapEnabled()) {
                        handlePress(pressScope, offset)
                    }
                },
                onTap = {
                    if (isTapEnabled()) {
                        tapHandler().invoke()
                    }
                },
            )
        }
        return PointerInputModifierFactory.create(handler)
    }

    override fun onReset() {
        super.onReset()
        if (pendingPointer != null) {
            pendingPointer = null
            resetPending()
        }
    }

    /**
     * Key presses are never claimed on down. The tap handler runs on key up instead, whatever the
     * key and whether or not isTapEnabled() is true.
     */
    final override fun onKeyDown(event: KeyEvent): Boolean = false

    final override fun onKeyUp(event: KeyEvent): Boolean {
        tapHandler().invoke()
        return true
    }

    // Half of how much the looked-up size exceeds the bounds on each axis, never negative.
    private fun computeCenteredOffset(bounds: Long): Long {
        val measuredSize =
            CompositionLocalReader.readCompositionLocal(this, CompositionLocals.localSize)
        val packed = (measuredSize as SizeHolder).packedSize
        // With a converted size of 48 wide and a bounds width of 40, dx is (48 - 40) / 2 = 4. With
        // a width of 30, dx clamps to 0.
        val coords =
            ComponentLookup.forNode(this).toLocal(packed)
        val dx = max(
            0f,
            Float.fromBits((coords shr 32).toInt()) - (bounds shr 32).toInt()
        ) / 2f
        val dy = max(
            0f,
            Float.fromBits((coords and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()
        ) / 2f
        // x goes into the high 32 bits, y into the low 32 bits
        return OffsetPacker.fromBits(
            (dy.toRawBits().toLong() and 0xffffffffL) or (dx.toRawBits().toLong() shl 32)
        )
    }

    /**
     * Forwards the new settings unchanged to the base node's reinitializeNode.
     */
    fun reinitialize(
        scope: InputScope,
        converter: ProtoConverter,
        isEnabled: Boolean,
        isInteractive: Boolean,
        tag: String,
        config: GestureConfig,
        provider: ClickHandler,
    ) {
        super.reinitializeNode(
            scope, converter, isEnabled, isInteractive, tag, config, provider,
        )
    }
}
