/*
 * Searches for videos that match an image, in two calls to StudioDataSource. The first call sends
 * the image content as a reverse image search. The second call runs an ordinary video search
 * filtered to the ids that came back, using the current language and country. The whole body runs
 * on ioDispatcher, and page and resultsPerPage are passed to both requests.
 */
package app.core

import com.miririx.api.studio.models.VideoSearchResults
import com.miririx.ui.models.ReverseImageSearchRequest
import com.miririx.api.studio.models.request.VideoSearchRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReverseImageSearchRepository2(
    private val studioDataSource: StudioDataSource,
    private val fileContentConverterUseCase: FileContentConverterUseCase,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher
) : ReverseImageSearchUseCase {

    override suspend fun searchVideosByImage(
        imagePath: String,
        page: Int,
        resultsPerPage: Int
    ): VideoSearchResults = withContext(ioDispatcher) {
        // The file is converted inside withContext, so the read also runs on ioDispatcher and not
        // on the caller's thread.
        val imageContent = fileContentConverterUseCase.convert(imagePath)
        val reverseSearchRequest = ReverseImageSearchRequest(
            imagePath,
            imageContent,
            page,
            resultsPerPage
        )

        val reverseSearchResults = studioDataSource.reverseImageSearchVideos(reverseSearchRequest)
        // Results with a null id are dropped. If none are left, buildIdQuery returns just "id:".
        val videoIds = reverseSearchResults.mapNotNull { it.id }

        val videoSearchRequest = createVideoSearchRequest(videoIds, page, resultsPerPage)

        // The videos come back in whatever order searchVideos returns them. Nothing here reorders
        // them to match the reverse search ranking.
        studioDataSource.searchVideos(videoSearchRequest)
    }

    /**
     * Builds the video search request that looks up the given video ids
     * in the current language and country.
     */
    private fun createVideoSearchRequest(
        videoIds: List<String>,
        page: Int,
        resultsPerPage: Int
    ): VideoSearchRequest {
        // The arguments are positional, so their order must match VideoSearchRequest's
        // constructor: the query, language, country, null, paging and two false flags.
        return VideoSearchRequest(
            buildIdQuery(videoIds),
            localeProvider.language,
            localeProvider.getLocale().country,
            null,
            page,
            resultsPerPage,
            false,
            false
        )
    }

    /**
     * Builds an id filter query of the form "id:a,b,c".
     */
    private fun buildIdQuery(ids: List<String>): String {
        // For example, ids ["a1", "b2"] give "id:a1,b2". The ids are joined as they are, with no
        // escaping.
        return "id:${ids.joinToString(",")}"
    }
}
