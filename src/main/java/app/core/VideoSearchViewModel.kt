/*
 * Loads pages of video search results on the IO dispatcher, either through reverse-image search or
 * through a text-query request sent to the studio data source. loadPage captures the reload
 * counter before launching, so a response that arrives after the counter changed is dropped.
 * Results are mapped to UI models and passed to showResults; a 404 shows an empty page, and any
 * other failure goes to handleError.
 */
package app.core

import com.miririx.api.studio.models.VideoSearchResults
import com.miririx.ui.models.VideoFilterOptions
import com.miririx.ui.models.VideoPagination
import com.miririx.ui.models.VideoSearchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import retrofit2.HttpException

open class VideoSearchViewModel(
  private val studioDataSource: StudioDataSource,
  private val reverseImageSearchUseCase: ReverseImageSearchUseCase,
) : MediaSearchViewModel() {

  /**
   * Also clears the accumulated media items, so the next search starts from an empty list.
   */
  override fun resetSearch() {
    super.resetSearch()
    mediaItems().clear()
  }

  /**
   * Arguments are positional. The seventh is always false, and the query, locale, country and
   * flags come from the base view model.
   */
  private fun buildSearchRequest(page: Int): VideoSearchRequest = VideoSearchRequest(
    query,
    englishLocaleName,
    countryCode,
    filterOptions as? VideoFilterOptions,
    page,
    pageSize(),
    false,
    recordActivity,
  )

  override fun loadPage(page: Int) {
    onLoadingStarted()
    // For example, if reloads is 3 here and becomes 4 before the response arrives, the response is
    // not shown.
    val asked = reloads
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        val response = if (isReverseImageSearch()) {
          reverseImageSearchUseCase.searchVideosByImage(
            imagePath = reverseSearchImageId()!!,
            page = page,
            resultsPerPage = pageSize(),
          )
        } else {
          studioDataSource.searchVideos(VideoSearchRequestMapper.toApiRequest(buildSearchRequest(page)))
        }
        if (asked == reloads) handleSearchResults(response)
      }.getOrElse { error ->
        // A 404 means no matches: show an empty result page.
        if (error is HttpException && error.code() == 404) {
          showResults(ArrayList(), VideoPagination())
        } else {
          handleError(error)
        }
      }
    }
  }

  private fun handleSearchResults(results: VideoSearchResults) {
    val mapped = results.toUiModel()
    // If mapping returns null, both arguments are passed as null.
    showResults(mapped?.media, mapped?.pagination)
  }
}
