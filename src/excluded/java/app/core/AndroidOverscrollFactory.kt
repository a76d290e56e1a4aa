/*
 * Hands out overscroll effects by building a fresh AndroidEdgeEffect from the stored context,
 * density, size and config on every createOverscrollEffect call. Equality and hashing cover all
 * four inputs, so factories built from equal inputs compare equal and hash alike.
 */
package app.core

import android.content.Context

/**
 * Android specific [OverscrollFactory] that creates [AndroidEdgeEffect] overscroll effects.
 */
class AndroidOverscrollFactory(
    private val context: Context,
    private val density: Density,
    private val size: Size,
    private val scrollConfig: EdgeEffectConfig
) :
    OverscrollFactory {
    override fun createOverscrollEffect(): OverscrollEffect {
        return AndroidEdgeEffect(context, density, size, scrollConfig)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance never equals a plain factory, even
        // with equal fields.
        if (javaClass != other?.javaClass) return false

        other as AndroidOverscrollFactory

        if (context != other.context) return false
        if (density != other.density) return false
        if (size != other.size) return false
        if (scrollConfig != other.scrollConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + scrollConfig.hashCode()
        return result
    }
}
