/*
 * Runs one page of image search on the IO dispatcher, either as a reverse lookup from a stored
 * image or as a text query. startSearch resets state and snapshots the reload counter before
 * choosing the branch. Results are mapped and published only if no reload happened meanwhile, and
 * any thrown failure goes to handleError.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.ImageSearchResults
import com.miririx.ui.models.ImageFilterOptions
import com.miririx.ui.models.ImageSearchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReverseImageSearchViewModel(
    private val studioDataSource: StudioDataSource,
    private val reverseImageSearchUseCase: ReverseImageSearchGateway
) : BaseImageSearchViewModel() {

    override fun startSearch(page: Int) {
        resetSearchState()
        // If reloads changes before the call returns, that stale response is dropped.
        val asked = reloads
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                if (isReverseImageSearch()) {
                    // If no image is stored, !! throws inside runCatching, so handleError receives
                    // it.
                    reverseImageSearchUseCase.reverseImageSearch(reverseSearchImage()!!, page, pageSize())
                        .also { if (asked == reloads) publishResults(it) }
                } else {
                    val request = buildSearchRequest(page)
                    studioDataSource.searchImages(ImageSearchRequestMapper.toApiRequest(request)).also { if (asked == reloads) publishResults(it) }
                }
            }
                .onFailure(::handleError)
        }
    }

    private fun publishResults(results: ImageSearchResults) {
        val mapped = mapImageSearchResults(results)
        publishMedia(mapped?.media, mapped?.pagination)
    }

    private fun buildSearchRequest(page: Int): ImageSearchRequest {
        return ImageSearchRequest(
            query, englishLocaleName, countryCode, filterOptions as? ImageFilterOptions, page, pageSize(), false, recordActivity
        )
    }
}
