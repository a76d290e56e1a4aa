package app.core

import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage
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
 * The recent images section as RecentMediaViewModel loads it from the stand-in server: what the
 * details screen opened is listed as recently viewed until the user clears it.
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
    fun recentlyViewedListsWhatDetailsOpenedAndClearingEmptiesIt() {
        val studio = network.studioRepository()
        runBlocking { StudioMediaRepository(studio, Dispatchers.IO).fetchMedia("1000004", MediaTypeEnum.IMAGE) }
        val events = MyCollectionEventManager()
        val recent = RecentMediaViewModel(
            MyCollectionRepository(studio, Dispatchers.IO),
            RecentImagesRepository(studio, network.localeProvider(), Dispatchers.IO),
            MyCollectionRepositoryImpl(studio, events, AnalyticsTracker2(EventParamsBuilder())),
            ConnectionUtil(RuntimeEnvironment.getApplication()),
            MediaViewedEventManager(),
            LicensedContentEmitter(),
            events,
            accountManager,
            Dispatchers.Main
        )

        val viewed = await { (recent.relatedState.value as? LoadState.Success)?.data }
        assertEquals(listOf("1000004"), viewed.map { (it as StockImage).id })
        assertEquals(LoadState.Empty, await { recent.featuredState.value?.takeIf { it !is LoadState.Loading } })

        recent.reload()
        assertEquals(LoadState.Empty, await { recent.relatedState.value?.takeIf { it is LoadState.Empty } })
        val onServer = runBlocking { RecentImagesRepository(studio, network.localeProvider(), Dispatchers.IO).fetchRecentViews() }
        assertEquals(emptyList<Any>(), onServer)
    }
}
