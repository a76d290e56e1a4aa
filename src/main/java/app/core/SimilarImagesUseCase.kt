/*
 * Fetches one page of similar images on the given dispatcher and returns only the response's
 * items.
 */
package app.core

import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.request.ImageSimilarListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A page of the images the server finds visually similar to one image.
 */
class SimilarImagesUseCase(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getSimilarImages(media_id: String, num_results: Int, page: Int): List<Image> =
        withContext(ioDispatcher) {
            // Arguments go to the request as id, page, count: getSimilarImages("42", 20, 1) builds
            // ImageSimilarListRequest("42", 1, 20).
            studioDataSource.getSimilarImages(ImageSimilarListRequest(media_id, page, num_results)).items
        }
}
