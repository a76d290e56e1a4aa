/*
 * Puts a SearchAutocompleteView into a bare AppCompatActivity and attaches an
 * ImageSearchViewModel2 through a factory that always returns that one instance. The view and the
 * test therefore share one model. setUp signs in and runs a "fox" search on the StandInServer,
 * which leaves one recent search there. The first test focuses the field, reads the latest popup's
 * rows, presses the header's action button and checks that the server keeps the search until the
 * confirm. The second types and presses Enter, then checks the listener, the dim overlay, the
 * field and the voice button.
 */
package app.core

import android.app.AlertDialog.BUTTON_POSITIVE
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.consumer.R
import com.miririx.consumer.constants.EnvironmentConstants
import com.miririx.consumer.views.SearchAutocompleteView
import com.miririx.stubs.server.StandInServer
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The search box on a screen, with its view model on the stand-in: focus shows the recent
 * searches, their header's clear asks first and clears them on the confirm, and Enter searches
 * the typed text.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAutocompleteViewTest {
    private val server = StandInServer()
    private lateinit var network: NetworkComponent
    private lateinit var box: SearchAutocompleteView
    /**
     * Gathers every suggestion passed to onSuggestionSelected; Enter in the second test ends up
     * here.
     */
    private val searched = ArrayList<MediaItem2>()

    @Before
    fun setUp() {
        server.start(0)
        EnvironmentConstants.setHostRoot(server.baseUrl())
        val application = RuntimeEnvironment.getApplication()
        AppContextProvider.setContext(application)
        val accountManager = AccountManager()
        network = NetworkComponent(application, accountManager)
        // runBlocking finishes the sign-in and the "fox" search before the model and the view are
        // built, so "fox" is already a recent search on the server.
        runBlocking {
            signInThroughStandIn(network)
            network.studioRepository().searchImages(ImageSearchRequest("fox", "en", "", null, 1, 5, false, true))
        }
        val model = ImageSearchViewModel2(
            SearchAutocompleteRepository(network.studioRepository(), LocaleProvider(application), Dispatchers.IO),
            RecentSearchRepository(network.studioRepository(), Dispatchers.IO),
            accountManager,
            ResourceProvider(application),
        )
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        box = SearchAutocompleteView(activity, null)
        container.addView(box)
        // The factory ignores modelClass and casts the one model to whatever type is asked for,
        // which is why the unchecked warning is suppressed.
        box.attachViewModel(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
        })
        box.searchViewListener = object : SearchAutocompleteView.SearchViewListener {
            override fun onFiltersRequested() {}
            override fun onSuggestionSelected(suggestion: MediaItem2) {
                searched += suggestion
            }
            override fun onImageSourceSelected(imageSource: ImageSource, mediaType: MediaTypeEnum) {}
            override fun onMediaTypeSearched(newMediaType: MediaTypeEnum) {}
            override fun onVoiceSearchRequested(mediaType: MediaTypeEnum) {}
        }
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Polls for up to 5 s. Each pass sleeps 10 ms for background work, then runs 100 ms of
     * main-looper time.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * Null when no popup exists yet or when its content is not a RecyclerView.
     */
    private fun popupList(): RecyclerView? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView as? RecyclerView

    /**
     * Reads the R.id.body text of each laid-out child, so rows without a body view drop out of the
     * list.
     */
    private fun rowTexts(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .mapNotNull { it.findViewById<android.widget.TextView>(R.id.body)?.text?.toString() }

    @Test
    fun recentSearchesShowOnFocusAndAreClearedOnlyAfterTheConfirm() {
        box.findViewById<EditText>(R.id.et_search).requestFocus()
        // The popup is laid out at 1000×1000 on every poll because its rows exist only after
        // layout. The loop ends when the only body text is "fox".
        awaitMain { popupList()?.let { it.layout(0, 0, 1000, 1000); rowTexts(it) == listOf("fox") } == true }

        // Child 0 is taken to be the header that holds the clear button.
        val header = popupList()!!.getChildAt(0)
        header.findViewById<Button>(R.id.btn_action).performClick()
        val confirm = ShadowDialog.getLatestDialog() as ErrorText
        assertTrue(confirm.isShowing)
        // Before the confirm, the server still holds the one recent search.
        assertEquals(1, runBlocking { network.studioRepository().getRecentSearches() }.autocompletionList.size)

        confirm.getButton(BUTTON_POSITIVE).performClick()
        // Polls the server until its list is empty, and times out if the confirm did not clear it.
        awaitMain { runBlocking { network.studioRepository().getRecentSearches() }.autocompletionList.isEmpty() }
    }

    @Test
    fun enterSearchesTheTypedTextAsTheChosenMediaType() {
        val field = box.findViewById<EditText>(R.id.et_search)
        field.requestFocus()
        // Index 0 of the box's parent is read as the dim overlay; the test itself added only the
        // box to that container.
        val dimOverlay = (box.parent as ViewGroup).getChildAt(0)
        assertEquals(View.VISIBLE, dimOverlay.visibility)
        field.setText("harbour")
        // Only ACTION_DOWN is dispatched, so the search has to happen on key down.
        field.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))

        assertEquals(listOf("harbour"), searched.map { it.title })
        assertEquals(View.GONE, dimOverlay.visibility)
        assertEquals(MediaTypeEnum.IMAGE, searched.single().mediaType)
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, box.findViewById<View>(R.id.ib_voice).visibility)
    }
}
