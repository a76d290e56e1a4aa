package app.core

import android.content.Context

/**
 * Facts about the device screen that layouts depend on.
 */
object NetworkUtils {

    /**
     * A tablet is a screen at least 600dp wide in its narrower direction; no context counts as a
     * phone.
     */
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        (context?.resources?.configuration?.smallestScreenWidthDp ?: 0) >= 600

    /**
     * The system status bar height in pixels, 0 where the platform does not say.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name at runtime. getIdentifier returns 0 when that
        // resource does not exist, and the next line turns this into a height of 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id != 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
