/*
 * Meant to be called from a screen's view creation, together with its saved state. It sends at
 * most one screen event per call.
 */
package app.core

import android.os.Bundle
import android.view.View
import com.miririx.common.analytics.ScreenAnalyticsContext

/**
 * Reports a screen's view to its tracker once the view is created, when the screen's context asks
 * for that; a view recreated from saved state is the same visit. Without a tracker nothing is sent.
 */
class ScreenAnalyticsHelper(private val tracker: AnalyticsTracker?) {

    fun trackScreenView(view: View, savedInstanceState: Bundle?, analyticsContext: ScreenAnalyticsContext?) {
        if (tracker == null || analyticsContext == null || savedInstanceState != null) return
        // Only contexts whose behavior is VIEWED_SCREEN_ON_VIEW_CREATED report here; every other
        // behavior sends nothing from this helper.
        if (analyticsContext.behavior != AnalyticsEvent.VIEWED_SCREEN_ON_VIEW_CREATED) return
        tracker.trackScreen(analyticsContext, null)
    }
}
