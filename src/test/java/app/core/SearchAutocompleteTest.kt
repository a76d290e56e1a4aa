/*
 * Wires ImageSearchViewModel2 to a recording ImageSearchAutocompleteUseCase, which appends each
 * text to sent before delegating to SearchAutocompleteRepository. The model also gets a
 * RecentSearchRepository, and everything runs on a NetworkComponent aimed at a StandInServer.
 * setUp sets the host root and the app context before it builds the network and the model. Typing
 * is onQueryChanged followed by advancing the main looper's clock, so the test controls how much
 * time passes between keystrokes. Each test then compares sent with what should have reached the
 * server and reads the suggestion, recent and loading states.
 */
package app.core

import android.os.Looper
import com.miririx.api.studio.enums.MediaTypeEnum as StudioMediaTypeEnum
import com.miririx.api.studio.models.SearchItem
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.consumer.R
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.stubs.server.StandInServer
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
import java.time.Duration
import java.util.Collections

/**
 * The search box's view model (ImageSearchViewModel2) on the autocomplete and recent-search
 * repositories, against the stand-in: what reaches the server while typing, how suggestions are
 * filtered on the way, and clearing the recent searches.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAutocompleteTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent
    private lateinit var accountManager: AccountManager
    /**
     * A synchronized list, because the recording use case may append to it off the test thread
     * while the test reads it.
     */
    private val sent: MutableList<String> = Collections.synchronizedList(ArrayList())
    private lateinit var model: ImageSearchViewModel2

    @Before
    fun setUp() {
        // Port 0 lets the server take a free port, and baseUrl() then reports that port.
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        accountManager = AccountManager()
        network = NetworkComponent(application, accountManager)
        val repository = SearchAutocompleteRepository(network.studioRepository(), LocaleProvider(application), Dispatchers.IO)
        val recording = object : ImageSearchAutocompleteUseCase {
            override suspend fun fetchAutocomplete(text: String, mediaType: StudioMediaTypeEnum): Collection<SearchItem> {
                sent += text
                return repository.fetchAutocomplete(text, mediaType)
            }
        }
        model = ImageSearchViewModel2(
            recording,
            RecentSearchRepository(network.studioRepository(), Dispatchers.IO),
            accountManager,
            ResourceProvider(application),
        )
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Each call advances main-looper time by pauseMs. The default of 50 ms is short enough that
     * the text is not sent, which the first test relies on; callers pass 350 ms or more to let the
     * text through.
     */
    private fun type(text: String, pauseMs: Long = 50) {
        model.onQueryChanged(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pauseMs))
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    private fun awaitMain(condition: () -> Boolean) {
        // Gives up after 5 s of wall-clock time. Each pass sleeps 10 ms so IO-dispatched responses
        // can arrive, then runs 10 ms of main-looper time to deliver them.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /**
     * A null list counts as empty.
     */
    private fun titles(items: List<MediaItem2>?) = items.orEmpty().map { it.title }

    @Test
    fun quickTypingSendsOnlyTheSettledTextAndShowsItsSuggestions() {
        type("s")
        type("sn")
        type("sno", pauseMs = 350)
        awaitMain { model.getSuggestionsState().value?.isNotEmpty() == true }

        // "s" and "sn" were replaced before their pause ran out, so only "sno" was sent.
        assertEquals(listOf("sno"), sent)
        assertEquals(listOf("snow"), titles(model.getSuggestionsState().value))
        assertEquals(MediaItem2.ItemType.IMAGE, model.getSuggestionsState().value!!.single().type)
    }

    @Test
    fun shownSuggestionsAreFilteredAtOnceAndEmptyTextGoesBackToRecentWithoutARequest() {
        type("s", pauseMs = 350)
        awaitMain { model.getSuggestionsState().value?.isNotEmpty() == true }
        val all = titles(model.getSuggestionsState().value)
        assertTrue(all.containsAll(listOf("snow", "sun")))

        // Before the debounce runs out, the list already holds only the matching suggestions.
        type("su", pauseMs = 10)
        // The filtering is local. With all holding "snow" and "sun", typing "su" leaves only the
        // titles that contain "su" before a second request is made.
        assertEquals(all.filter { it.contains("su") }, titles(model.getSuggestionsState().value))

        // Lets the pause run out so "su" is sent. The wait then needs exactly two sends and all
        // shown titles starting with "su".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        awaitMain { sent.size == 2 && titles(model.getSuggestionsState().value).all { it.startsWith("su") } }
        type("", pauseMs = 400)
        // The empty text added nothing to sent.
        assertEquals(listOf("s", "su"), sent.toList())
        assertTrue(model.isShowingRecent())
        assertEquals(emptyList<String>(), titles(model.getSuggestionsState().value))
        // The search-by-image label is never sent.
        type(RuntimeEnvironment.getApplication().getString(R.string.common_search_by_image), pauseMs = 400)
        // Still two entries, so the label's text was typed but never sent.
        assertEquals(listOf("s", "su"), sent.toList())
    }

    @Test
    fun clearingRecentSearchesEmptiesThemHereAndOnTheServer() {
        // Signs in and runs a "fox" search first, so the server has one recent search to return.
        runBlocking {
            signInThroughStandIn(network)
            network.studioRepository().searchImages(ImageSearchRequest("fox", "en", "", null, 1, 5, false, true))
        }
        model.loadInitialData()
        // Advances 600 ms of main-looper time so that delayed work from loadInitialData can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        awaitMain { model.getRecentState().value?.isNotEmpty() == true }
        assertEquals(listOf("fox"), titles(model.getRecentState().value))

        model.clearRecentSearches()
        // Waits until clearRecentSearches has set the loading state.
        awaitMain { model.getLoadingState().value != null }

        assertEquals(true, model.getLoadingState().value!!.peekContent())
        assertEquals(emptyList<String>(), titles(model.getRecentState().value))
        // Reads the server directly, so the clear has to have reached it and not only the local
        // state.
        assertTrue(runBlocking { network.studioRepository().getRecentSearches() }.autocompletionList.isEmpty())
    }
}
