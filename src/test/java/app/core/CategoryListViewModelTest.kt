/*
 * Builds CategoryListViewModel on a real CategoryRepository over the app's resources and waits for
 * its Success state. It then checks that the shown video categories follow the video_category_ids
 * array in order, that each is a video and that the title resource matches. A second load is
 * checked to change nothing.
 */
package app.core

import android.os.Looper
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The category browser's view model on the category repository: every category of the media
 * type asked for, loaded once.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryListViewModelTest {

    /**
     * Polls every 10 ms for up to 5 s, idling the main looper so the posted state arrives; any
     * state other than Success, errors included, keeps it waiting until it times out.
     */
    private fun awaitState(model: CategoryListViewModel): LoadState<Any?> {
        val end = System.currentTimeMillis() + 5000
        while (model.viewState().value !is LoadState.Success) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return model.viewState().value!!
    }

    @Test
    fun videoCategoriesLoadOnceWithTheirTitle() {
        val context = RuntimeEnvironment.getApplication()
        val model = CategoryListViewModel(CategoryRepository(context))

        model.load(context, MediaTypeEnum.VIDEO)
        @Suppress("UNCHECKED_CAST")
        val shown = (awaitState(model) as LoadState.Success).data as List<CategoryMediaData>

        // The expected ids come from the same resource array, so order and count both have to
        // match.
        val ids = context.resources.getStringArray(R.array.video_category_ids).toList()
        assertEquals(ids, shown.map { it.category!!.id })
        assertTrue(shown.all { it.mediaType == MediaTypeEnum.VIDEO })
        assertEquals(R.string.search_overview_popular_video_categories, model.getTitle(MediaTypeEnum.VIDEO))

        // Loaded already: asking again (even for images) keeps the list and starts no load.
        model.load(context, MediaTypeEnum.IMAGE)
        assertTrue(model.viewState().value is LoadState.Success)
        // categories holds the same ids, in the same order, as the shown state.
        assertEquals(ids, model.categories.map { it.category!!.id })
    }
}
