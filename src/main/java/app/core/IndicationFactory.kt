/*
 * Supplies a draw-node indication that tints its content with translucent black: a heavier tint
 * while pressed and a lighter one while hovered or focused. Each node counts interactions from its
 * InteractionSource in a coroutine started on attach. It turns those counts into three flags and
 * requests a redraw only when one of the flags changes. equals and hashCode compare by identity,
 * and there is only one instance.
 */
package app.core

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.launch

object IndicationFactory : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return IndicationInstance(interactionSource)
    }

    private class IndicationInstance(
        private val interactionSource: InteractionSource
    ): Modifier.Node(), DrawModifierNode {

        private var pressed = false
        private var hovered = false
        private var focused = false


        /**
         * Content is drawn first so the overlay sits on top of it. Pressed takes priority over
         * hover and focus, and when no flag is set nothing extra is drawn.
         */
        override fun ContentDrawScope.draw() {
            drawContent()

            when {
                pressed -> drawRect(
                    color = Color.Black.copy(alpha = 0.3f),
                    size = size
                )

                hovered || focused -> drawRect(
                    color = Color.Black.copy(alpha = 0.1f),
                    size = size
                )
            }
        }

        override fun onAttach() {
            coroutineScope.launch {
                // The counters are local to this collection, so overlapping presses keep the state
                // active until each press is released or cancelled; for example, with two
                // pointers, Press, Press, Release leaves the count at 1, which is still pressed.
                var pressCount = 0
                var hoverCount = 0
                var focusCount = 0

                interactionSource.interactions.collect { interaction ->

                    when (interaction) {
                        is PressInteraction.Press -> pressCount++
                        is PressInteraction.Release -> pressCount--
                        is PressInteraction.Cancel -> pressCount--
                        is HoverInteraction.Enter -> hoverCount++
                        is HoverInteraction.Exit -> hoverCount--
                        is FocusInteraction.Focus -> focusCount++
                        is FocusInteraction.Unfocus -> focusCount--
                    }
                    var changed = false
                    val newPressed = pressCount > 0
                    val newHovered = hoverCount > 0
                    val newFocused = focusCount > 0

                    if (pressed != newPressed) {
                        pressed = newPressed
                        changed = true
                    }
                    if (hovered != newHovered) {
                        hovered = newHovered
                        changed = true
                    }

                    if (focused != newFocused) {
                        focused = newFocused
                        changed = true
                    }

                    // Skipping invalidation when no flag changed avoids a redraw for, say, a
                    // second Enter while the node is already hovered.
                    if(changed) {
                        invalidateDraw()
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1
    }
}
