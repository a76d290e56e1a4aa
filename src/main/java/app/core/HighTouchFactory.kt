/*
 * Builds a Segment Analytics client for the given write key, passing the application context
 * instead of the one given.
 */
package app.core

import android.content.Context
import com.segment.analytics.Analytics

/**
 * Builds the client that HighTouchAnalytics sends its events, screens and identities to, for the
 * given token.
 */
object HighTouchFactory {
    fun create(context: Context, highTouchToken: String): Analytics =
        Analytics.Builder(context.applicationContext, highTouchToken).build()
}
