/*
 * Two tests put a GridFragment into a fixed 600 by 1000 container through show, serve it a
 * DirectorsChoicesLoader built on StudioCollectionRepository, and wait on the loader's viewState
 * through awaitChoices. The offline test first clears the active network through the shadow
 * ConnectivityManager. The third test wires the collection repositories and the event manager into
 * CollectionVideoList and waits for its success state.
 */
package app.core

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.miririx.consumer.R
import com.miririx.ui.views.StateMessageView
import com.miririx.ui.models.Collection
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Home tab's directors' choices, loaded through StudioCollectionRepository from the stand-in,
 * and a chosen collection's videos.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * signIn = false: these tests run without a signed-in account.
     */
    private val standIn = StandInNetwork(signIn = false)
    private val network = standIn.network

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun theHomeTabShowsTheServedDirectorsChoicesNewestFirst() {
        val loader = DirectorsChoicesLoader(StudioCollectionRepository(network.studioRepository(), ConsumerUrlBuilder(), Dispatchers.IO))
        val home = show(loader)

        val choices = awaitChoices(loader)
        assertEquals(listOf("City motion", "Wild coasts"), choices.map { it.name })
        assertEquals(listOf("7003", "7001"), choices.map { it.id })
        val list = home.requireView().findViewById<RecyclerView>(R.id.content_view)
        // The loaded state reaches the list only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun offlineTheHomeTabShowsTheDisconnectedViewAndItsRetryLoadsOnceConnected() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The connected network info is kept so it can be restored later in the test.
        val online = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null)
        val loader = DirectorsChoicesLoader(StudioCollectionRepository(network.studioRepository(), ConsumerUrlBuilder(), Dispatchers.IO))
        // The loader gets a ConnectionUtil on the same application, so it sees the cleared
        // network.
        loader.connectionUtil = ConnectionUtil(RuntimeEnvironment.getApplication())
        val home = show(loader)
        shadowOf(Looper.getMainLooper()).idle()
        val disconnected = home.requireView().findViewById<StateMessageView>(R.id.disconnected_view)
        assertEquals(View.VISIBLE, disconnected.visibility)

        connectivity.setActiveNetworkInfo(online)
        // The network is restored before the retry, so the retry's load can succeed.
        disconnected.borderlessButton.performClick()
        assertEquals(2, awaitChoices(loader).size)
        assertEquals(View.GONE, disconnected.visibility)
    }

    @Test
    fun aChosenVideoCollectionListsItsVideos() {
        val studio = network.studioRepository()
        val events = MyCollectionEventManager()
        val collections = MyCollectionRepositoryImpl(studio, events, AnalyticsTracker2(EventParamsBuilder()))
        val folders = StudioCollectionRepository2(studio, collections, events, AnalyticsTracker2(EventParamsBuilder()))
        val videos = CollectionVideoList(collections, folders, events, MyCollectionRepository(studio, Dispatchers.IO))

        videos.loadCollection("7003")
        // The block yields null until viewState holds a Success.
        await { videos.viewState().value as? LoadState.Success }
        // Compared as sets, so the order of the ids does not matter; the next line checks that
        // item 0's id is the first listed video.
        assertEquals(setOf("2000002", "2000004"), videos.getVideoIds().toSet())
        assertEquals(videos.getVideoIds()[0], videos.getItemId(0))
    }

    /** Home's Discover page in an activity, on the given loader. */
    private fun show(loader: DirectorsChoicesLoader): GridFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container, FrameLayout.LayoutParams(600, 1000))
        val home = GridFragment().apply {
            // The factory hands back the given loader whatever class is asked for, so the fragment
            // loads through it.
            viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = loader as T
            }
        }
        // commitNow adds the fragment at once, so requireView works as soon as show returns.
        activity.supportFragmentManager.beginTransaction().add(container.id, home).commitNow()
        return home
    }

    /**
     * A Failure state is rethrown, so a failed load ends the test with its own error instead of
     * waiting on; until a Success arrives, the block yields null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun awaitChoices(loader: DirectorsChoicesLoader): List<Collection> = await {
        (loader.viewState().value as? LoadState.Failure)?.let { throw it.error }
        (loader.viewState().value as? LoadState.Success)?.data as List<Collection>?
    }
}
