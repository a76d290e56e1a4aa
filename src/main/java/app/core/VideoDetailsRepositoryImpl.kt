/*
 * Fetches a video on the IO dispatcher, returning a cached copy when there is one and otherwise
 * loading it from the studio source and caching the result. The cache is read only while
 * connected. Offline, the call throws NetworkException even if a cached copy exists.
 */
package app.core

import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.request.VideoGetRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class VideoDetailsRepositoryImpl(
    private val studioDataSource: StudioDataSource,
    private val videoDetailsCacheDataSource: VideoDetailsCacheDataSource,
    private val connectionUtil: ConnectionUtil,
    private val ioDispatcher: CoroutineDispatcher
) : VideoRepository {

    override suspend fun getVideo(request: VideoGetRequest): Video {
        return withContext(ioDispatcher) {
            if (connectionUtil.isConnected()) {
                videoDetailsCacheDataSource.getVideoById(request.id)?.let {
                    return@withContext it
                }

                studioDataSource.getVideoById(request).let { response ->
                    val video = response.item
                    // if the media item has an offset channel we can't use it
                    if (video.channels.contains("offset")) {
                        throw IllegalStateException("Video contains offset channels, which are not supported")
                    }
                    videoDetailsCacheDataSource.cacheVideo(video)
                    return@withContext video
                }
            } else {
                throw NetworkException()
            }
        }
    }
}
