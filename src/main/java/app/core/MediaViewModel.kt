package app.core

import com.miririx.ui.models.Media2
import com.miririx.ui.models.Video

/**
 * The details of one video: the video is loaded by its id, together with its related, similar and
 * same-model videos; the player's position and readiness are kept here across the player's
 * rebuilds.
 */
abstract class MediaViewModel : MediaDetailsViewModel() {
    abstract fun getPreviewUrl(): String

    abstract suspend fun fetchVideoData(id: String, forceRefresh: Boolean): Video

    abstract fun getAspectRatioText(): String

    abstract fun setPlayerReady(ready: Boolean)

    abstract fun setPlaybackPosition(position: Long)

    fun getMedia(): Video? = mediaDetails as? Video

    override suspend fun fetchMedia(mediaId: String, tracking: Boolean): Media2 = fetchVideoData(mediaId, tracking)
}
