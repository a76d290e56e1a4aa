package app.core

import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells whoever listens (the recent-activity lists) that a media item's details were viewed.
 */
class MediaViewedEventManager {
    /**
     * With no collector an emitted event is dropped. With collectors, emit suspends only once 16
     * events sit in the buffer that the slowest collector has not taken yet.
     */
    private val viewed = MutableSharedFlow<MediaViewedEvent>(extraBufferCapacity = 16)

    /**
     * A read-only view, so only onMediaViewed can publish.
     */
    val events: SharedFlow<MediaViewedEvent> = viewed.asSharedFlow()

    suspend fun onMediaViewed(mediaId: String, mediaType: MediaTypeEnum) {
        viewed.emit(MediaViewedEvent(mediaId, mediaType))
    }

    data class MediaViewedEvent(val mediaId: String, val mediaType: MediaTypeEnum)
}
