/*
 * Computes an activity's window rectangle by reading the hidden windowConfiguration field of its
 * Configuration through reflection, using its full bounds in multi-window mode and its app bounds
 * otherwise. When that reflection fails, defaultBounds fills the rectangle instead. Outside
 * multi-window mode, the rectangle is then grown over a bordering navigation bar and over display
 * cutout insets, so it can match the physical screen size.
 */
package app.core

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import java.lang.reflect.InvocationTargetException

internal object WindowBoundsProvider : WindowBoundsCalculator {
    override fun getWindowBounds(activity: Activity): Rect {
        val bounds = Rect()
        val config = activity.resources.configuration

        try {
            val windowConfiguration = Configuration::class.java.getDeclaredField("windowConfiguration")
                .apply { isAccessible = true }
                .get(config)

            if (activity.isInMultiWindowMode) {
                windowConfiguration::class.java.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                    .let { bounds.set(it as Rect) }
            } else {
                windowConfiguration::class.java.getDeclaredMethod("getAppBounds").invoke(windowConfiguration)
                    .let { bounds.set(it as Rect) }
            }
        } catch (e: Exception) {
            // Only these four reflection failures fall back to defaultBounds; anything else, such
            // as a ClassCastException from the Rect cast, is rethrown.
            if (e is NoSuchFieldException
                || e is NoSuchMethodException
                || e is IllegalAccessException
                || e is InvocationTargetException) {
                activity.defaultBounds(bounds)
            } else {
                throw e
            }
        }

        // check if window bounds match physical device resolution
        val display = activity.windowManager.defaultDisplay
        val realSize = Point()
        display.getRealSize(realSize)
        if (!activity.isInMultiWindowMode) {
            // extend the bounds over the navigation bar when it borders them
            val navigationBarBottom = navigationBarHeight(activity)
            // Checks the bottom, then the right, then the left, and extends at most one edge: with
            // realSize.y 2400, a bottom of 2274 and a 126 bar, the bottom becomes 2400.
            if (bounds.bottom + navigationBarBottom == realSize.y) {
                bounds.bottom += navigationBarBottom
            } else if (bounds.right + navigationBarBottom == realSize.x) {
                bounds.right += navigationBarBottom
            } else if (bounds.left == navigationBarBottom) {
                bounds.left = 0
            }
        }
        if ((bounds.width() < realSize.x || bounds.height() < realSize.y) && !activity.isInMultiWindowMode) {
            val cutout = displayCutout(display)
            if (cutout != null) {
                // Each edge is extended only when its gap to the screen edge equals that cutout
                // inset exactly.
                if (bounds.left == cutout.safeInsetLeft) bounds.left = 0
                if (realSize.x - bounds.right == cutout.safeInsetRight) bounds.right += cutout.safeInsetRight
                if (bounds.top == cutout.safeInsetTop) bounds.top = 0
                if (realSize.y - bounds.bottom == cutout.safeInsetBottom) bounds.bottom += cutout.safeInsetBottom
            }
        }
        return bounds
    }
}
