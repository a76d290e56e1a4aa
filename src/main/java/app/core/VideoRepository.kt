/*
 * Suspends until the requested video arrives, so call it from a coroutine.
 */
package app.core

import com.miririx.api.studio.models.Video
import com.miririx.api.studio.models.request.VideoGetRequest

/**
 * One video with its details.
 */
interface VideoRepository {
    suspend fun getVideo(request: VideoGetRequest): Video
}
