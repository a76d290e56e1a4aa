/*
 * Loads the footage grid page by page: loadPage marks loading, builds a request with no query and
 * no filters for the given page and ListViewModel's pageSize, maps it to the API request, and
 * reports the mapped media or the error back to ListViewModel.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.ui.models.VideoSearchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model of the footage grid (VideoSearchResultsFragment): pages of the studio's video
 * search in the user's language and country.
 */
class SearchResultsViewModel(
    private val studioDataSource: StudioDataSource,
    val userManager: UserManager
) : ListViewModel() {

    /**
     * Set after construction by the factory; reading it before then throws
     * UninitializedPropertyAccessException, which the catch in loadPage turns into a failed load.
     */
    lateinit var localeProvider: LocaleProvider

    override fun loadPage(page: Int) {
        onLoadStarted()
        // The search runs on the IO dispatcher in viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val request = VideoSearchRequest(
                    null,
                    localeProvider.language,
                    localeProvider.getLocale().country,
                    null,
                    page,
                    pageSize
                )
                val results = studioDataSource.searchVideos(VideoSearchRequestMapper.toApiRequest(request)).toUiModel()
                // A page whose media is null counts as an empty page rather than a failure.
                onItemsLoaded(results.media.orEmpty())
            } catch (error: Throwable) {
                onLoadFailed(error)
            }
        }
    }
}
