/*
 * Entries last as long as the instance. A video with a null id is not cached, and a later video
 * with the same id replaces the earlier one.
 */
package app.core

import com.miririx.api.studio.models.Video

/**
 * The videos fetched in this run, by id, so that showing one again needs no call.
 */
class VideoDetailsCacheDataSource {
    private val videos = java.util.concurrent.ConcurrentHashMap<String, Video>()

    fun getVideoById(id: String): Video? = videos[id]

    fun cacheVideo(video: Video) {
        video.id?.let { videos[it] = video }
    }
}
