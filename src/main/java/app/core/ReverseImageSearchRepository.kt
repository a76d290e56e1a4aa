/*
 * Runs a two-step search on the IO dispatcher. The named file's content is converted and sent to
 * the reverse image search, and the ids it returns are collected. A second image search limited to
 * those ids is then made with the caller's paging and locale, and only its results are returned.
 */
package app.core

import com.miririx.api.studio.models.ImageSearchResults
import com.miririx.api.studio.models.ReverseImageSearchResult
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.ui.models.ReverseImageSearchRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReverseImageSearchRepository(
    private val studioDataSource: StudioDataSource,
    private val fileContentConverterUseCase: FileContentConverterUseCase,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ReverseImageSearchGateway {
    override suspend fun reverseImageSearch(fileName: String, page: Int, perPage: Int): ImageSearchResults =
        withContext(ioDispatcher) {
            val imageContent = fileContentConverterUseCase.convert(fileName)
            val reverseSearchResponse: List<ReverseImageSearchResult> = studioDataSource.reverseImageSearch(
                ReverseImageSearchRequest(
                    fileName,
                    imageContent,
                    page,
                    perPage
                )
            )
            // Results without an id are dropped; if none remain, the query is the bare prefix
            // "id:".
            val ids = reverseSearchResponse.mapNotNull { it.id }
            val searchRequest = createImageSearchRequest(ids, page, perPage)
            val imageResponse = studioDataSource.searchImages(searchRequest)
            imageResponse
        }

    private fun buildIdQuery(ids: List<String>): String {
        // For ids ["a", "b"] this yields "id:a,b".
        return "id:${ids.joinToString(",")}"
    }

    private fun createImageSearchRequest(ids: List<String>, page: Int, perPage: Int): ImageSearchRequest {
        // The same page and perPage already sent to the reverse search are reused here.
        return ImageSearchRequest(buildIdQuery(ids), localeProvider.language, localeProvider.getLocale().country, null, page, perPage, false, false)
    }
}
