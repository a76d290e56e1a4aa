package app.core

import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * What the app's analytics send: the page and user sections of the HighTouch payloads.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun highTouchPayloadsCarryThePageAndTheSignedInUser() {
        AppContextProvider.setContext(app)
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
        assertFalse(params.containsKey("user"))
        highTouch.replaceNullValues(params)
        assertEquals("", params["query"])

        highTouch.currentUser = User().apply { accountId = 7L; language = "de" }
        val noAsset = highTouch.addUserParams(highTouch.buildPageParams(null, null, null))
        assertEquals("mixed", (noAsset["page"] as Map<*, *>)["media_type"])
        assertEquals(mapOf("accountLanguage" to "de", "isActive" to true, "id" to 7L, "status" to "consumer"), noAsset["user"])
    }
}
