/*
 * Both overloads return a mutated, DrawableCompat-wrapped drawable that callers use in place of
 * the argument. A null drawable or tint is returned untouched.
 */
package app.core

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints drawables with a colour state list. A null tint leaves the drawable as it is.
 */
object DrawableTinter {

    @JvmStatic
    fun tint(drawable: Drawable?, tint: ColorStateList?): Drawable? = tint(drawable, tint, null)

    /**
     * Tints a mutated copy, so other users of the same drawable keep their colours; a null mode
     * keeps the drawable's own (SRC_IN by default).
     */
    @JvmStatic
    fun tint(drawable: Drawable?, tint: ColorStateList?, mode: PorterDuff.Mode?): Drawable? {
        // Returning early also skips mutate, so an untinted drawable still shares its state with
        // other users.
        if (drawable == null || tint == null) return drawable
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrapped, tint)
        if (mode != null) DrawableCompat.setTintMode(wrapped, mode)
        return wrapped
    }
}
