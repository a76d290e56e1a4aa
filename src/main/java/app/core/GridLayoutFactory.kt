/*
 * Picks one of four span-count resources from the context's current configuration and builds a
 * vertical GridLayoutManager with that many columns. The span count is read once, so a later
 * configuration change leaves this manager's count as it was.
 */
package app.core

import android.content.Context
import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

object GridLayoutFactory {
    /**
     * A grid whose span count is the integer resource for the device (phone below 600dp smallest
     * width, tablet from there) in its current orientation. The spacing resources are not applied
     * here: a layout manager keeps no gaps, the items' layouts do.
     */
    @JvmStatic
    fun getGridLayoutManager(
        context: Context?,
        horizontalSpacingRes: Int,
        verticalSpacingRes: Int,
        phonePortraitSpanRes: Int,
        phoneLandscapeSpanRes: Int,
        tabletPortraitSpanRes: Int,
        tabletLandscapeSpanRes: Int,
    ): RecyclerView.LayoutManager {
        // A null context fails here with IllegalArgumentException before any resource is read.
        val context = requireNotNull(context)
        val configuration = context.resources.configuration
        val landscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val tablet = configuration.smallestScreenWidthDp >= 600
        // Tablet is tested first. For example, smallestScreenWidthDp 720 in landscape picks
        // tabletLandscapeSpanRes, and any orientation other than landscape counts as portrait.
        val spanRes = when {
            tablet && landscape -> tabletLandscapeSpanRes
            tablet -> tabletPortraitSpanRes
            landscape -> phoneLandscapeSpanRes
            else -> phonePortraitSpanRes
        }
        return GridLayoutManager(context, context.resources.getInteger(spanRes))
    }
}
