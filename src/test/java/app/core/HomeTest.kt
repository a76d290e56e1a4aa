package app.core

import android.os.Looper
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.models.Collection
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Home tab's directors' choices, loaded through StudioCollectionRepository from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        network = NetworkComponent(application, AccountManager())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theDirectorsChoicesAreTheServedCollectionsNewestFirst() {
        val loader = DirectorsChoicesLoader(StudioCollectionRepository(network.studioRepository(), ConsumerUrlBuilder(), Dispatchers.IO))
        loader.load()
        val choices = awaitChoices(loader)
        assertEquals(listOf("City motion", "Wild coasts"), choices.map { it.name })
        assertEquals(listOf("7003", "7001"), choices.map { it.id })
    }

    @Suppress("UNCHECKED_CAST")
    private fun awaitChoices(loader: DirectorsChoicesLoader): List<Collection> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (loader.viewState().value as? LoadState.Success)?.let { return it.data as List<Collection> }
            (loader.viewState().value as? LoadState.Failure)?.let { throw it.error }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 5 s")
    }
}
