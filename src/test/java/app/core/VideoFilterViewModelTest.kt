/*
 * Checks VideoFilterViewModel's contributor suggestions and filter options against a StandInServer
 * started on a free port. setUp points the host root and app context at that server before
 * building NetworkComponent. awaitMain alternates real sleeps with advancing the main looper's
 * virtual clock, because responses come back on Dispatchers.IO while state changes run on the main
 * looper. allVideos loads the five unfiltered clips. The tests then push a copy of the filter
 * model's options into it and wait for the result count to change.
 */
package app.core

import android.os.Bundle
import android.os.Looper
import com.miririx.consumer.R
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.enums.FilterFpsEnum
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The video filter sheet's view model against the stand-in: contributor names suggested once the
 * typing pauses, and the options it edits narrowing the video results when applied.
 */
@RunWith(RobolectricTestRunner::class)
class VideoFilterViewModelTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Port 0 lets the system choose a free port, and baseUrl reports the one chosen.
        server.start(0)
        // These are set first so that anything NetworkComponent reads when it is built already
        // points at this server.
        EnvironmentConstants.setHostRoot(server.baseUrl())
        AppContextProvider.setContext(context)
        network = NetworkComponent(context, AccountManager())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Gives up after 5 seconds with an IllegalStateException saying "timed out". Each round sleeps
     * 10 ms for background work, then advances the main looper by 50 ms of virtual time so delayed
     * posts run.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun filterModel() = VideoFilterViewModel(
        CategoryRepository(context),
        ResourceProvider(context),
        ContributorAutocompleteRepository(network.studioRepository(), Dispatchers.IO),
    )

    /**
     * Its providers are set before restoreFromBundle. An empty Bundle carries no saved state, and
     * the wait returns once five clips have loaded and loading has stopped.
     */
    private fun allVideos() = VideoSearchViewModel(network.studioRepository(), ReverseImageSearchRepository2(
        network.studioRepository(), FileContentConverterUseCase(), LocaleProvider(context), Dispatchers.IO,
    )).apply {
        resourceProvider = ResourceProvider(context)
        localeProvider = LocaleProvider(context)
        restoreFromBundle(Bundle())
        awaitMain { items.size == 5 && !isLoading() }
    }

    @Test
    fun contributorNamesAreSuggestedForTheTextTypedLast() {
        val model = filterModel()
        model.setContributorName("t")
        // Only 100 ms of virtual time passes before "to" replaces "t", so only the later text
        // should produce suggestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        model.setContributorName("to")
        awaitMain { model.getSuggestions().value != null }

        assertEquals(listOf("Tomas Berg"), model.getSuggestions().value)

        // Cleared, the suggestions empty; the same text typed again is fetched again.
        model.setContributorName("")
        // 600 ms lets the cleared text settle, which sets the suggestions to an empty list rather
        // than null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(emptyList<String>(), model.getSuggestions().value)
        model.setContributorName("to")
        // The wait checks for a non-empty list, because the value is now an empty list rather than
        // null.
        awaitMain { model.getSuggestions().value?.isNotEmpty() == true }
        assertEquals(listOf("Tomas Berg"), model.getSuggestions().value)
    }

    @Test
    fun aFrameRatePickedNarrowsTheVideoResultsAndAllCategoriesComesFirst() {
        val model = filterModel()
        assertEquals(context.getString(R.string.search_filters_all_categories), model.getCategoryNames().first())

        val results = allVideos()

        // setFpsFilter is given FPS_25's id plus one; 0, used below, clears the frame rate again.
        model.setFpsFilter(FilterFpsEnum.FPS_25.id + 1)
        // Passing a copy means later setFpsFilter calls on the filter model don't reach the
        // options already sent.
        results.updateFilterOptions(model.getFilterOptions().copy())
        awaitMain { !results.isLoading() && results.items.size == 2 }
        assertEquals(setOf("2000002", "2000005"), results.items.map { it.id }.toSet())

        // Any filters sent leave out the Footage Select clip (2000003), as the studio's video
        // filter options do by default.
        model.setFpsFilter(0)
        results.updateFilterOptions(model.getFilterOptions().copy())
        awaitMain { !results.isLoading() && results.items.size == 4 }
        assertEquals(false, results.items.any { it.id == "2000003" })
    }

    @Test
    fun aCategoryPickedFromTheAppsListFindsItsClips() {
        val model = filterModel()
        val results = allVideos()

        // The index is found by name, so it follows the list's order, which puts "All categories"
        // first.
        model.setCategoryIndex(model.getCategoryNames().indexOf("Nature"))
        results.updateFilterOptions(model.getFilterOptions().copy())
        awaitMain { !results.isLoading() && results.items.size == 1 }
        assertEquals(listOf("2000001"), results.items.map { it.id })
    }
}
