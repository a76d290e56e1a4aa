package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

object ComposedModifiers {

    /**
     * Appends a [ComposedModifier] built from [inspectorInfo] and [factory] to this [Modifier].
     */
    fun Modifier.appendComposedModifier(
        inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo,
        factory: @Composable Modifier.() -> Modifier
    ): Modifier = then(ComposedModifier(inspectorInfo, factory))

    /**
     * Resolves all [ComposedModifier] instances of [modifier] inside a replace group.
     */
    fun Composer.materializeModifier(modifier: Modifier): Modifier {
        // The fixed group key keeps this call at the same slot table position across
        // recompositions.
        startReplaceGroup(439770924)
        val materialized = materializeModifierChain(modifier)
        endReplaceGroup()
        return materialized
    }

    /**
     * Materialize the [Modifier] chain such that all [ComposedModifier] instances are resolved
     * to real [Modifier.Element] instances.
     */
    private fun Composer.materializeModifierChain(modifier: Modifier): Modifier {
        // Returns the same instance when nothing needs resolving, so no group is started.
        return if (modifier.all { it !is ComposedModifier }) {
            modifier
        } else {
            startReplaceableGroup(1219399079)
            // foldIn walks the elements outer to inner, so the element order is kept.
            val materialized = modifier.foldIn<Modifier>(Modifier) { result, element ->
                result.then(
                    if (element is ComposedModifier) {
                        // The factory is invoked directly with this composer and no changed flags
                        @Suppress("UNCHECKED_CAST")
                        val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                        // Recurses because a factory's result may itself contain ComposedModifier
                        // elements.
                        materializeModifierChain(factory(Modifier, this, 0))
                    } else {
                        element
                    }
                )
            }
            endReplaceableGroup()
            materialized
        }
    }
}
