/*
 * Tests the image and video details view models, wired as the app wires them, against a
 * StandInServer started fresh for each test. setUp points the host root at the server and builds a
 * NetworkComponent before any model exists, and tearDown stops the server. Each helper builds a
 * model from new repositories on network.studioRepository() with Dispatchers.IO, so loads finish
 * off the main thread and post back. Each test calls loadMedia and then settled() before reading
 * the model's LiveData.
 */
package app.core

import android.net.ConnectivityManager
import android.os.Looper
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.consumer.R
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.miririx.common.R as CommonR

/**
 * The details view models as the program builds them, loading from the stand-in server: an image's
 * details, a video refused for its channels, and the download button's label.
 */
@RunWith(RobolectricTestRunner::class)
class MediaDetailsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server.
     */
    private val server = StandInServer()
    private lateinit var network: NetworkComponent
    /**
     * The same AccountManager goes to the NetworkComponent and to every model built here.
     */
    private val accounts = AccountManager()

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(RuntimeEnvironment.getApplication())
        network = NetworkComponent(RuntimeEnvironment.getApplication(), accounts)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Every call builds new repositories, so one model's cache never serves another.
     */
    private fun imageDetails(): MediaImageSource {
        val studio = network.studioRepository()
        return MediaImageSource(
            ConsumerUrlBuilder(), LocaleProvider(RuntimeEnvironment.getApplication()),
            StudioMediaRepository(studio, Dispatchers.IO), accounts, DownloadManager(),
            AnalyticsTracker2(EventParamsBuilder()), MediaViewedEventManager(),
            SubscriptionRepository(studio, Dispatchers.IO), Dispatchers.IO
        )
    }

    /**
     * Kept separate so a test can pass one repository, with its cache, to more than one model.
     */
    private fun videoRepository() = VideoDetailsRepositoryImpl(
        network.studioRepository(), VideoDetailsCacheDataSource(),
        ConnectionUtil(RuntimeEnvironment.getApplication()), Dispatchers.IO
    )

    private fun videoDetails(videos: VideoRepository = videoRepository()): VideoMediaViewModel {
        val studio = network.studioRepository()
        val app = RuntimeEnvironment.getApplication()
        return VideoMediaViewModel(
            ConsumerUrlBuilder(), LocaleProvider(app),
            videos,
            accounts, DownloadManager(), AnalyticsTracker2(EventParamsBuilder()), MediaViewedEventManager(),
            SubscriptionRepository(studio, Dispatchers.IO), Dispatchers.IO
        )
    }

    /** Runs the main looper until the load ends (and the subscriptions with it). */
    private fun settled(model: MediaDetailsViewModel): LoadState<Any?> {
        // 200 rounds with a 20 ms sleep each allow about 4 seconds, plus the time idling takes.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = model.viewState().value
            // The button label comes from the subscription load, which can finish after the media
            // itself. Both must be set.
            if ((state is LoadState.Success || state is LoadState.Failure) && model.buttonLiveData.value != null) {
                return state
            }
            Thread.sleep(20)
        }
        throw AssertionError("the details did not load: ${model.viewState().value}")
    }

    @Test
    fun anImageIdShowsItsDescriptionKeywordsSizesAndSimilarImages() {
        val model = imageDetails()
        model.loadMedia("1000001", false)

        // If the load failed, the cast throws a ClassCastException rather than an assertion
        // failure.
        val image = (settled(model) as LoadState.Success).data as StockImage
        assertEquals("A red fox stands in deep fresh snow in a winter forest.", image.description)
        assertEquals(listOf("fox", "animal", "wildlife", "snow", "winter", "forest"), model.keywordsLiveData.value)
        assertEquals("Lena Ortiz", image.contributor?.displayName)
        // The initial is taken from the display name: "Lena Ortiz" gives "L".
        assertEquals("L", model.getContributorInitial())
        // Each size is formatted like "Small 500x333 jpg" so that order and values are compared
        // together.
        val sizes = image.assetsInfo.licensableSizes.map { "${it.displayName} ${it.width}x${it.height} ${it.formatName}" }
        assertEquals(listOf("Small 500x333 jpg", "Medium 1000x667 jpg", "Huge 6000x4000 jpg"), sizes)
        // the stand-in's visually similar images: those sharing keywords
        assertTrue(model.getSimilarMedia().isNotEmpty())
        assertTrue(model.getSimilarMedia().all { it is StockImage && it.id != "1000001" })
        // the link sharing sends: the image's page as the website url builder makes it
        assertEquals(UrlBuilder.buildConsumerWebsiteImageUrl("en", "1000001"), model.consumerUrl)
    }

    @Test
    fun theSameIdIsLoadedOnceUntilAReloadAsksAgain() {
        val model = imageDetails()
        model.loadMedia("1000001", false)
        settled(model)

        // A repeat of the same id leaves the state at Success without passing through Loading.
        // This is checked with no idle in between.
        model.loadMedia("1000001", false)
        assertTrue(model.viewState().value is LoadState.Success)
        model.reload()
        // reload() switches to Loading synchronously, before the looper runs.
        assertTrue(model.viewState().value is LoadState.Loading)
        assertEquals("1000001", ((settled(model) as LoadState.Success).data as StockImage).id)
    }

    @Test
    fun aVideoWhoseChannelsContainOffsetIsRefusedAndOthersLoad() {
        val refused = videoDetails()
        refused.loadMedia("2000005", false)
        // The cast throws if the refused video loaded successfully.
        val failure = settled(refused) as LoadState.Failure
        assertTrue(failure.error is IllegalStateException)

        val shown = videoDetails()
        shown.loadMedia("2000001", false)
        val video = (settled(shown) as LoadState.Success).data as Video
        assertEquals(14L, video.duration)
        assertEquals("1.78:1", video.aspectRatio)
    }

    @Test
    fun offlineAVideoIsRefusedWithANetworkErrorEvenOnceViewed() {
        // Both models share this repository, so the offline load runs after the first load has
        // gone through it.
        val videos = videoRepository()
        val online = videoDetails(videos)
        online.loadMedia("2000001", false)
        assertTrue(settled(online) is LoadState.Success)

        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Robolectric's ConnectivityManager shadow then reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = videoDetails(videos)
        offline.loadMedia("2000001", false)
        assertTrue((settled(offline) as LoadState.Failure).error is NetworkException)
    }

    @Test
    fun theDownloadLabelFollowsTheSignedInUsersSubscriptionForTheMediaType() {
        val anonymous = imageDetails()
        anonymous.loadMedia("1000001", false)
        settled(anonymous)
        // Before sign-in, the user has no subscription, so the label offers a purchase.
        assertEquals(CommonR.string.common_purchase, anonymous.buttonLiveData.value)

        // runBlocking returns only once sign-in has finished, so the models built next see the
        // signed-in user.
        runBlocking { signInThroughStandIn(network) }
        // the standard subscription is for images: an image can be downloaded, a video purchased
        val image = imageDetails()
        image.loadMedia("1000001", false)
        settled(image)
        assertEquals(R.string.common_download, image.buttonLiveData.value)
        val video = videoDetails()
        video.loadMedia("2000001", false)
        settled(video)
        // The signed-in user's subscription covers images only, so the video still shows the
        // purchase label.
        assertEquals(CommonR.string.common_purchase, video.buttonLiveData.value)
    }
}
