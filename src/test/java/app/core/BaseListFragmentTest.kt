/*
 * Hosts a minimal paged screen, WordsScreen over PagedWords, in a 600 by 1000 container, and the
 * tests play the server by calling refresh, onItemsLoaded, loadNextPage and onError on the model
 * directly. PagedWords records each offset it is asked for, and the tests compare that record to
 * see when a page was requested. The screen builds the content list and the four state views under
 * fixed ids so the base fragment can switch between them. The list's scroll listener, from
 * createScrollListener, is what asks for the next page, and the steps that check views idle the
 * main looper first.
 */
package app.core

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririx.mvp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException

/**
 * A paged list screen on BaseListFragment and PaginationViewModel: which state view shows while
 * the first and later pages load, when paging stops, and how an error and a retry look.
 */
@RunWith(RobolectricTestRunner::class)
class BaseListFragmentTest {

    /** Records the pages asked for; the test answers them. */
    class PagedWords : PaginationViewModel<String>() {
        /**
         * Offsets in request order; a retry of the first page appends 0 again instead of clearing
         * the record.
         */
        val requested = ArrayList<Int>()

        /**
         * Ten items per page: the second page starts at offset 10, and a page shorter than this is
         * treated as the last.
         */
        override fun getItemsPerPage() = 10

        override fun loadPage(offset: Int) {
            requested += offset
            // The page stays open until the test answers it with onItemsLoaded or onError.
            startLoading()
        }
    }

    class WordsScreen : BaseListFragment<List<String>, PagedWords>() {
        var shown: List<String> = emptyList()
        lateinit var list: RecyclerView

        /**
         * Goes through the factory the test installs before the fragment is added, so the model is
         * always a PagedWords.
         */
        override fun createViewModel(): PagedWords = ViewModelProvider(this, viewModelFactory)[PagedWords::class.java]

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            list = RecyclerView(context).apply {
                // The list and the four state views below use the R ids the base fragment shows
                // and hides: content_view for the list and one id per state.
                id = R.id.content_view
                layoutManager = LinearLayoutManager(context)
                adapter = WordsAdapter { shown }
            }
            return FrameLayout(context).apply {
                addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // All four start GONE; the base fragment decides which one to show.
                listOf(R.id.loading_view, R.id.empty_view, R.id.error_view, R.id.disconnected_view).forEach { stateId ->
                    addView(TextView(context).apply { id = stateId; visibility = View.GONE })
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The listener is built from the LinearLayoutManager set in onCreateView, so the cast
            // holds.
            list.addOnScrollListener(createScrollListener(list.layoutManager as LinearLayoutManager))
        }

        /**
         * super runs first so the base fragment updates the state views; the adapter then shows
         * the whole list handed in, which after a second page holds both pages.
         */
        override fun onDataLoaded(data: List<String>) {
            super.onDataLoaded(data)
            shown = data
            list.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Reads the list through the lambda on every call, so it follows shown without being given a
     * new list.
     */
    class WordsAdapter(private val words: () -> List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = words().size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // Rows are 200 px high, so five fill the 1000 px list and ten rows leave 1000 px
                // to scroll.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
            }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = words()[position]
        }
    }

    private lateinit var screen: WordsScreen
    private lateinit var model: PagedWords

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        // A fixed 600 by 1000 size for the screen the scroll test lays out.
        activity.setContentView(container, LinearLayout.LayoutParams(600, 1000))
        screen = WordsScreen().apply {
            // Set before the fragment is added, so createViewModel gets a plain PagedWords.
            viewModelFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = PagedWords() as T
            }
        }
        // commitNow takes the fragment through view creation at once, so viewModel can be read on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(container.id, screen).commitNow()
        model = screen.viewModel
    }

    private fun visible(id: Int) = screen.requireView().findViewById<View>(id).visibility == View.VISIBLE

    private fun page(from: Int, count: Int) = (from until from + count).map { "word $it" }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun firstPageLoadsUnderTheLoadingViewThenShowsTheList() {
        model.refresh()
        idle()
        assertEquals(listOf(0), model.requested)
        // While the first page is open the full-screen loading view stands in for the list.
        assertTrue(visible(R.id.loading_view))
        assertFalse(visible(R.id.content_view))

        model.onItemsLoaded(page(0, 10))
        idle()
        assertTrue(visible(R.id.content_view))
        assertFalse(visible(R.id.loading_view))
        assertEquals(10, screen.shown.size)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUnderTheShownList() {
        model.refresh()
        model.onItemsLoaded(page(0, 10))
        idle()
        // Measured and laid out by hand at 600 by 1000 so the rows have positions a scroll can
        // move.
        screen.list.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        screen.list.layout(0, 0, 600, 1000)

        // 400 px down, with ten rows of 200 px, brings the last row into view, and that asks for
        // offset 10.
        screen.list.scrollBy(0, 400)
        idle()
        assertEquals(listOf(0, 10), model.requested)
        // a later page: the list stays, no full-screen loading view
        assertTrue(visible(R.id.content_view))
        assertFalse(visible(R.id.loading_view))

        // no second request while that page loads
        screen.list.scrollBy(0, 200)
        assertEquals(listOf(0, 10), model.requested)

        // 4 items, fewer than the page size of 10, are appended after the first ten.
        model.onItemsLoaded(page(10, 4))
        idle()
        assertEquals(page(0, 14), screen.shown)
        // a short page was the last one: no more requests
        assertFalse(model.hasMorePages())
        // With no more pages this call requests nothing.
        model.loadNextPage()
        assertEquals(listOf(0, 10), model.requested)
    }

    @Test
    fun anErrorShowsTheErrorViewAndARetryLoadsTheFirstPageAgain() {
        model.refresh()
        model.onItemsLoaded(page(0, 10))
        // The second page is asked for and then fails; the error view replaces the list even
        // though a first page was already shown.
        model.loadNextPage()
        model.onError(IOException("offline"))
        idle()
        assertTrue(visible(R.id.error_view))
        assertFalse(visible(R.id.content_view))
        assertFalse(visible(R.id.loading_view))

        // The retry is a refresh: it starts again from offset 0 and brings back the full-screen
        // loading view.
        model.refresh()
        idle()
        assertEquals(listOf(0, 10, 0), model.requested)
        assertTrue(model.isFirstPage())
        assertTrue(visible(R.id.loading_view))
        assertFalse(visible(R.id.error_view))
    }

    @Test
    fun aFirstPageWithNothingShowsTheEmptyView() {
        model.refresh()
        // An empty first page shows the empty view, and because it is shorter than 10 it also ends
        // paging.
        model.onItemsLoaded(emptyList())
        idle()
        assertTrue(visible(R.id.empty_view))
        assertFalse(visible(R.id.content_view))
        assertFalse(model.hasMorePages())
    }
}
