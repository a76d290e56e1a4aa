/*
 * Loads pages of image search results for a grid whose paging and load callbacks come from
 * ImageGridViewModel. Each filter build picks three random image categories for the current
 * locale, and the search request combines those filters with the locale's language and country,
 * the page number and pageSize. loadPage reports the start, runs the mapped request against
 * studioDataSource on the IO dispatcher, and passes the mapped media to onItemsLoaded, or any
 * error to onLoadFailed.
 */
package app.core

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.ImageSearchResults
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.ImageSearchRequest
import com.miririx.ui.models.SearchFilters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.random.Random

class ImageSearchViewModel(
    private val studioDataSource: StudioDataSource,
    override val userManager: UserManager
) : ImageGridViewModel() {

    init {
        initialize()
    }

    /**
     * When true, the next filter build uses a seeded shuffle and then resets this flag, so it
     * affects one build only.
     */
    var shuffleNext: Boolean = false

    override fun buildFilterOptions(context: Context): SearchFilters {
        val seed = DateUtils.toSeed(Date())
        val categories = CategoryRepository
            .getCategories(context, MediaTypeEnum.IMAGE, LocaleUtils.getSupportedLocale(context)).orEmpty()
        // An unseeded shuffle picks a different three categories each call; with fewer than three
        // categories, all of them are taken.
        val categorySlice = if(!shuffleNext) {
            categories.shuffled().take(3)
        }
        else {
            // An equal seed gives the same order, so builds seeded from the same date pick the
            // same three categories.
            categories.shuffled(Random(seed)).take(3)
                .also { shuffleNext = false }
        }

        return ImageFilterOptions().apply {
            this.categories = categorySlice
        }
    }

    private fun buildSearchRequest(page: Int): ImageSearchRequest {
        val language = localeProvider.language
        // Filters of any other type become null here instead of throwing.
        val filterOptions = getCurrentFilters() as? ImageFilterOptions
        val perPage = pageSize
        val country = localeProvider.getLocale().country
        return ImageSearchRequest(null, language, country, filterOptions, page, perPage, false, false)
    }

    private fun handleResults(result: ImageSearchResults) {
        val commonResult = ImageSearchResultsMapper.toImageSearchResults(result)
        // A null result shows as an empty page.
        onItemsLoaded(commonResult?.media.orEmpty())
    }

    override fun loadPage(page: Int) {
        onLoadStarted()
        viewModelScope.launch(Dispatchers.IO) {
            // Any throw in request mapping, the search or handleResults goes to onLoadFailed.
            try {
                val request = ImageSearchRequestMapper.toApiRequest(buildSearchRequest(page))
                val result = studioDataSource.searchImages(request)
                handleResults(result)
            } catch (error: Throwable) {
                onLoadFailed(error)
            }
        }
    }
}
