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

    /**
     * Init blocks and property initializers run in declaration order, so this runs before
     * shuffleNext's initializer.
     */
    init {
        initialize()
    }

    var shuffleNext: Boolean = false

    override fun buildFilterOptions(context: Context): SearchFilters {
        val seed = DateUtils.toSeed(Date())
        val categories = CategoryProvider
            .getCategories(context, MediaTypeEnum.IMAGE, LocaleUtils.getCurrentAppLocale(context))
        // Normally an unseeded shuffle; when shuffleNext is set, the shuffle is seeded from the
        // current date and the flag is cleared, so the seeded order applies to one build only.
        val categorySlice = if(!shuffleNext) {
            categories.shuffled().take(3)
        }
        else {
            categories.shuffled(Random(seed)).take(3)
                .also { shuffleNext = false }
        }

        return ImageFilterOptions().apply {
            this.categories = categorySlice
        }
    }

    private fun buildSearchRequest(page: Int): ImageSearchRequest {
        val phrase = getSearchPhrase()
        val filterOptions = getCurrentFilters() as? ImageFilterOptions
        val perPage = getPerPage()
        val sortOrder = getSortOrder()
        return ImageSearchRequest(null, phrase, sortOrder, filterOptions, page, perPage, false, false)
    }

    private fun handleResults(result: ImageSearchResults) {
        val commonResult = result.toImageSearchResults()
        // A null result passes null media to onResultsLoaded.
        onResultsLoaded(commonResult?.media)
    }

    override fun loadPage(page: Int) {
        startLoading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null request throws here and reaches handleError through the catch.
                val request = buildSearchRequest(page).toApiRequest()!!
                val result = studioDataSource.searchImages(request)
                handleResults(result)
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }
}
