/*
 * Converts dp with the display density of the context's resources; ties round up, so 0.75dp at
 * density 2.0 gives 2.
 */
package app.core

import android.content.Context
import kotlin.math.roundToInt

object DimensionUtils {
    /**
     * Device pixels for a size in dp, rounded: 24dp at density 2.0 is 48.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
