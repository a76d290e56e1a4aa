package app.core

import android.os.Looper
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The similar-images grid's view model as the program builds it, loading from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SimilarImagesTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(RuntimeEnvironment.getApplication())
        network = NetworkComponent(RuntimeEnvironment.getApplication(), AccountManager())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theGridListsTheImagesTheStandInFindsSimilar() {
        // The same studio, events and analytics instances go to both repositories and the model,
        // as they are shared in the program.
        val studio = network.studioRepository()
        val events = MyCollectionEventManager()
        val analytics = AnalyticsTracker2(EventParamsBuilder())
        val collections = MyCollectionRepositoryImpl(studio, events, analytics)
        val model = SimilarImagesViewModel(
            RuntimeEnvironment.getApplication().resources, SimilarImagesUseCase(studio, Dispatchers.IO),
            StudioCollectionRepository2(studio, collections, events, analytics), collections, events
        )

        // Selecting the image starts the load for images similar to 1000004.
        model.setSelectedImageId("1000004")
        var state = model.viewState().value
        // Reads the view state for at most 200 rounds of 20 ms, idling the main looper so the
        // posted result reaches viewState.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            state = model.viewState().value
            if (state is LoadState.Success || state is LoadState.Failure) return@repeat
            Thread.sleep(20)
        }

        @Suppress("UNCHECKED_CAST")
        val images = (state as LoadState.Success).data as List<StockImage>
        // the stand-in ranks first the images sharing the most keywords with the cyclist (sport, woman; city)
        assertEquals(EXPECTED, images.map { it.id })
        // The model's id list must match the grid in the same order.
        assertEquals(EXPECTED, model.getAllImageIds())
        // fewer than a page: the grid asks for no more
        assertFalse(model.hasMorePages())
    }

    companion object {
        private val EXPECTED = listOf("1000008", "1000007")
    }
}
