/*
 * Runs a lookup by id against the studio data source on the injected dispatcher, building a
 * one-result request that matches the media type.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.VideoFilterOptions
import com.miririx.api.studio.models.request.ImageSearchRequest
import com.miririx.api.studio.models.request.VideoSearchRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class StudioSearchRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : StudioSearchSource {
    override suspend fun search(id: String, mediaType: MediaTypeEnum) {
        // withContext moves the data source call onto ioDispatcher. Media types other than IMAGE
        // and VIDEO send no request.
        withContext(ioDispatcher) {
            when (mediaType) {
                MediaTypeEnum.IMAGE -> studioDataSource.searchImages(createImageRequest(id))
                MediaTypeEnum.VIDEO -> studioDataSource.searchVideos(createVideoRequest(id))
                else -> Unit
            }
        }
    }

    private fun createImageRequest(id: String): ImageSearchRequest {
        // The query "id:$id" with page 1 and perPage 1 asks for a single match, and query language
        // detection is turned off.
        return ImageSearchRequest(
            query = "id:$id",
            language = "",
            country = "",
            filterOptions = null,
            page = 1,
            perPage = 1,
            detectQueryLanguage = false,
            recordActivity = true,
        )
    }

    private fun createVideoRequest(id: String): VideoSearchRequest {
        // Matches the image request, except that video filter options are supplied with
        // excludeFootageSelect set to false.
        return VideoSearchRequest(
            query = "id:$id",
            language = "",
            country = "",
            filterOptions = VideoFilterOptions().apply { excludeFootageSelect = false },
            page = 1,
            perPage = 1,
            detectQueryLanguage = false,
            recordActivity = true,
        )
    }
}
