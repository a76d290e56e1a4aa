/*
 * Checks the event names and parameter maps that AnalyticsTracker2 passes on, using a recording
 * tracker, and the page and user sections that an anonymous subclass of HighTouchAnalytics builds.
 * Events go from the manager built by manager() through EventParamsBuilder to the recorder. The
 * recorder keeps only the name, parameters and context from the trackEvent overload without a
 * user. The payload test calls buildPageParams, addUserParams and replaceNullValues in that order,
 * first with no current user and then with one set.
 */
package app.core

import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.User
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.ImageFilterOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the app's analytics send: the events AnalyticsTracker2 builds and hands to its trackers,
 * and the page and user sections of the HighTouch payloads.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One entry per trackEvent call without a user, in call order, so the tests index it by
     * position: event name string, parameters, screen context.
     */
    private val sent = mutableListOf<Triple<String, Map<*, *>?, ScreenAnalyticsContext?>>()
    private val recorder = object : AnalyticsTracker {
        // The overload that takes a user records nothing; no test here expects a user on an event.
        override fun trackEvent(event: AnalyticEventName, user: User, params: Map<*, *>?, context: ScreenAnalyticsContext?, source: TrackingContext?) {}
        override fun trackEvent(event: AnalyticEventName, params: Map<*, *>?, context: ScreenAnalyticsContext?, source: TrackingContext?) {
            sent += Triple(event.value, params, context)
        }
        override fun trackScreen(context: ScreenAnalyticsContext, source: TrackingContext?) {}
        override fun flush() {}
    }
    private val screen = ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)

    /**
     * Each test gets a fresh tracker whose only provider is the recorder, so sent holds only what
     * this tracker built.
     */
    private fun manager(): AnalyticsManager = AnalyticsTracker2(EventParamsBuilder()).also { it.setProviders(listOf(recorder)) }

    @Test
    fun linksAndCollectionChangesReachEveryTracker() {
        val analytics = manager()
        analytics.trackEvent(TrackingEvent.EVENT_PARAM_VALUE_TERMS_OF_SERVICE_LINK, screen)
        // Positional arguments: wishlist id c1, no category, name Trip, product ids [m1], count 1,
        // then the screen; the expected map below shows where each one lands, with the ids under
        // both product_id and sku.
        analytics.trackEvent(AnalyticsEventType.EVENT_ACTION_WISHLIST_PRODUCT_ADDED, "c1", null, "Trip", listOf("m1"), 1, screen)
        analytics.trackEvent(event = AnalyticsEventType.EVENT_ACTION_WISHLIST_DELETED, wishlistId = "c1", wishlistType = "folders", finalValue = null, context = screen)

        assertEquals(Triple("Tapped", mapOf("eventLabel" to "termsOutlink"), screen), sent[0])
        assertEquals("Product Added to Wishlist", sent[1].first)
        assertEquals(
            mapOf("wishlist_id" to "c1", "category" to null, "wishlist_name" to "Trip", "product_id" to listOf("m1"),
                "sku" to listOf("m1"), "list_type" to "asset", "count" to 1),
            sent[1].second
        )
        // The delete event keeps only the id, with the wishlistType as category; its null
        // finalValue adds no key.
        assertEquals(mapOf("wishlist_id" to "c1", "category" to "folders"), sent[2].second)
    }

    @Test
    fun searchesReportWhetherFiltersDifferFromTheDefaults() {
        val analytics = manager()
        analytics.trackFiltersApplied(MediaTypeEnum.IMAGE, AnalyticsEventType.EVENT_PARAM_VALUE_KEYWORD, "cat", ImageFilterOptions(), false, screen)
        // The first call passes default options and false, this one a changed peopleNumber and
        // true; the recorded filtered values are expected to be false, then true.
        analytics.trackFiltersApplied(MediaTypeEnum.IMAGE, AnalyticsEventType.EVENT_PARAM_VALUE_KEYWORD, "cat", ImageFilterOptions(peopleNumber = 2), true, screen)

        // The filtered flag sits two levels down, under searchContext and then params.
        val filtered = sent.map { ((it.second!!["searchContext"] as Map<*, *>)["params"] as Map<*, *>)["filtered"] }
        assertEquals(listOf(false, true), filtered)
        assertEquals("cat", sent[0].second!!["query"])
    }

    @Test
    fun highTouchPayloadsCarryThePageAndTheSignedInUser() {
        AppContextProvider.setContext(app)
        // An object expression is needed to create one; it takes a token string and a locale
        // provider on the app.
        val highTouch = object : HighTouchAnalytics(app, "token", LocaleProvider(app)) {}
        val screen = ScreenAnalyticsContext(AnalyticsScreen.SEARCH_RESULTS, "image")
        val params = highTouch.addUserParams(
            highTouch.buildPageParams(mapOf("page" to "old", "query" to null), screen, TrackingContext("consumer"))
        )
        val page = params["page"] as Map<*, *>
        assertEquals("image", page["media_type"])
        assertEquals("search_results", page["pageType"])
        assertEquals("consumer", page["applicationName"])
        assertFalse(page.containsKey("site"))
        // No current user is set yet, so addUserParams adds no user section.
        assertFalse(params.containsKey("user"))
        // replaceNullValues changes the map in place, turning the null query into an empty string.
        highTouch.replaceNullValues(params)
        assertEquals("", params["query"])

        highTouch.currentUser = User().apply { accountId = 7L; language = "de" }
        // With no input map, screen or context, media_type falls back to mixed.
        val noAsset = highTouch.addUserParams(highTouch.buildPageParams(null, null, null))
        assertEquals("mixed", (noAsset["page"] as Map<*, *>)["media_type"])
        // The user section carries the account id and language, with isActive true and status
        // consumer.
        assertEquals(mapOf("accountLanguage" to "de", "isActive" to true, "id" to 7L, "status" to "consumer"), noAsset["user"])
    }
}
