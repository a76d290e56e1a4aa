/*
 * Default start-up hooks for screens outside BaseFragment: no analytics context and an empty
 * initFragment unless overridden, plus initViews, which forwards the context to the listener only
 * on a first creation with the matching behaviour.
 */
package app.core

import android.os.Bundle
import android.view.View
import com.miririx.common.analytics.ScreenAnalyticsContext

/**
 * The start-up steps of a screen that is not a BaseFragment: its analytics context, what it does
 * on every start, and the report of its view once the view exists.
 */
interface FragmentInitializer {

    /**
     * Null by default, which makes initViews return without reporting.
     */
    fun getAnalyticsContext(): ScreenAnalyticsContext? = null

    /**
     * Called on every start of the screen.
     */
    fun initFragment() {
    }

    /**
     * Reports the screen's view to the listener when its context asks for a report once the view
     * is created; a view recreated from saved state is the same visit and is not reported again.
     */
    fun initViews(analyticsListener: ScreenAnalyticsListener, view: View, savedInstanceState: Bundle?) {
        val context = getAnalyticsContext() ?: return
        // Example: after a rotation savedInstanceState is non-null, so nothing is sent; a context
        // with VIEWED_SCREEN_ON_RESUME is skipped here even on a first creation.
        if (savedInstanceState != null || context.behavior != AnalyticsEvent.VIEWED_SCREEN_ON_VIEW_CREATED) return
        analyticsListener.onAnalyticsContext(context)
    }
}
