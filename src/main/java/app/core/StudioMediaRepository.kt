/*
 * Loads studio media on the injected IO dispatcher and maps it to Parcelable UI models. fetchMedia
 * routes by media type to fetchImage or fetchVideo. fetchImage goes through getImage, which
 * returns the raw Image item from the data source, while fetchVideo reads the data source directly
 * and maps the result with VideoMapper.
 */
package app.core

import android.os.Parcelable
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.request.ImageGetRequest
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class StudioMediaRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : GetMediaDetailsUseCase, ImagesRepository {
    override suspend fun fetchMedia(
        id: String,
        mediaType: MediaTypeEnum,
    ): Parcelable =
        withContext(ioDispatcher) {
            // Only IMAGE takes the image path, and every other MediaTypeEnum value is fetched as a
            // video with the same id.
            if (mediaType == MediaTypeEnum.IMAGE) {
                fetchImage(ImageGetRequest(id))
            } else {
                fetchVideo(VideoGetRequest(id))
            }
        }

    suspend fun fetchImage(request: ImageGetRequest): Parcelable =
        withContext(ioDispatcher) {
            ImageMapper.buildUiImage(getImage(request))
        }

    override suspend fun getImage(request: ImageGetRequest): Image =
        withContext(ioDispatcher) {
            studioDataSource.getImageById(request).item
        }

    suspend fun fetchVideo(request: VideoGetRequest): Parcelable =
        withContext(ioDispatcher) {
            val response =
                studioDataSource.getVideoById(request)
            val video = response.item
            VideoMapper.mapToUi(video)
        }
}
