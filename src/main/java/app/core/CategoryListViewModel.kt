/*
 * Loads categories for a media type off the main thread and reports progress through base-class
 * callbacks. loadCategories shows loading, then fetches on Dispatchers.IO. updateCategories
 * refills the list and shows either the categories or the empty state. Any throwable from the
 * fetch goes to handleError.
 */
package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.CategoryMediaData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class CategoryListViewModel constructor(
    private val categoryDataListUseCase: CategoryRepository,
) : CategoryBrowseViewModel() {

    val categories = mutableListOf<CategoryMediaData>()

    override fun getTitleResId(mediaType: MediaTypeEnum): Int {
        return when (mediaType) {
            MediaTypeEnum.IMAGE -> R.string.search_overview_popular_image_categories
            MediaTypeEnum.VIDEO -> R.string.search_overview_popular_video_categories
            else -> R.string.common_explore_categories
        }
    }

    override fun loadCategories(context: Context, categoriesType: MediaTypeEnum) {
        // A list that already holds items is never refetched. An empty result leaves the list
        // empty, so the next call fetches again.
        if (categories.isNotEmpty()) {
            return
        }
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                updateCategories(categoryDataListUseCase.fetchCategories(categoriesType))
            } catch (exception: Throwable) {
                handleError(exception)
            }
        }
    }

    private fun updateCategories(data: List<CategoryMediaData>) {
        categories.run {
            clear()
            addAll(data)
            if (isNotEmpty()) {
                // This runs inside the IO coroutine, so showCategories and showEmpty are called
                // from that dispatcher rather than the main thread.
                showCategories(this)
            } else {
                showEmpty()
            }
        }
    }
}
