package app.core

import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Recent activity as the Home tab's recent sections read it, against the stand-in server: what
 * the details screen opened is listed as recently viewed until it is cleared.
 */
@RunWith(RobolectricTestRunner::class)
class RecentActivityTest {
    private val server = StandInServer()
    private val accountManager = AccountManager()
    private lateinit var network: NetworkComponent

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, accountManager)
        runBlocking { signInThroughStandIn(network) }
    }

    @After
    fun tearDown() {
        accountManager.scheduleRefresh(null)
        server.stop()
    }

    @Test
    fun recentlyViewedListsWhatDetailsOpenedAndClearingEmptiesIt() = runBlocking {
        val details = StudioMediaRepository(network.studioRepository(), Dispatchers.IO)
        val recent = RecentImagesRepository(network.studioRepository(), network.localeProvider(), Dispatchers.IO)
        details.fetchMedia("1000004", MediaTypeEnum.IMAGE)

        assertEquals(listOf("1000004"), recent.fetchRecentViews().map { it.id })
        assertEquals(emptyList<String>(), recent.fetchRecentLicenses().map { it.id })

        recent.refresh()
        assertEquals(emptyList<String>(), recent.fetchRecentViews().map { it.id })
    }
}
