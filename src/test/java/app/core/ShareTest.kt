/*
 * Checks that the share chooser's callback ends up as one analytics event. The application's
 * analytics manager is given an in-test tracker that records every user-less event. The receiver
 * is then invoked directly with an intent carrying the chosen component. The stored asset type
 * decides whether anything is recorded at all.
 */
package app.core

import android.content.ComponentName
import android.content.Intent
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.User
import com.miririx.consumer.ConsumerShutterstockApplication
import com.miririx.consumer.broadcasters.ApplicationSelectorReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Sharing: the app the user picks in the share chooser comes back to the receiver, which records
 * it with the media type the share sheet kept.
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One entry per user-less event: its name, its params and its screen context.
     */
    private val sent = mutableListOf<Triple<String, Map<*, *>?, ScreenAnalyticsContext?>>()
    /**
     * Only the user-less trackEvent records; the other overloads do nothing.
     */
    private val recorder = object : AnalyticsTracker {
        override fun trackEvent(event: AnalyticEventName, user: User, params: Map<*, *>?, context: ScreenAnalyticsContext?, source: TrackingContext?) {}
        override fun trackEvent(event: AnalyticEventName, params: Map<*, *>?, context: ScreenAnalyticsContext?, source: TrackingContext?) {
            sent += Triple(event.value, params, context)
        }
        override fun trackScreen(context: ScreenAnalyticsContext, source: TrackingContext?) {}
        override fun flush() {}
    }

    // The receiver injects itself from the application: the app's analytics record to the recorder.
    private fun receiver() = ApplicationSelectorReceiver().also {
        (app as ConsumerShutterstockApplication).analyticsManager.setProviders(listOf(recorder))
    }

    /**
     * The chosen app travels as EXTRA_CHOSEN_COMPONENT, the extra the chooser fills in.
     */
    private fun chosen(component: ComponentName) = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component)

    @Test
    fun theChosenAppIsRecordedWithTheSharedMediaTypeAndNothingWithoutOne() {
        // With no stored asset type the receiver records nothing.
        ShareTargetStore.saveAssetType(app, null)
        receiver().onReceive(app, chosen(ComponentName("com.example.mail", "com.example.mail.Compose")))
        assertEquals(0, sent.size)

        ShareTargetStore.saveAssetType(app, "video")
        receiver().onReceive(app, chosen(ComponentName("com.example.mail", "com.example.mail.Compose")))

        val (event, params, context) = sent.single()
        assertEquals("Product Shared", event)
        // The share-via param holds the chosen component's package name, not its class.
        assertEquals("com.example.mail", params!![AnalyticsEventType.EVENT_PARAM_SHARE_VIA.value])
        assertEquals(AnalyticsScreen.ASSET_DETAILS, context!!.screen)
        assertEquals("video", context.assetType)
    }
}
