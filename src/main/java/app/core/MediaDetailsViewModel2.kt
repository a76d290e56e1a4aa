/*
 * Both properties change only through initialize, which stores the list and flag and then passes
 * the same list to setSuccess. Before that call, the list is empty and recording is off.
 */
package app.core

import com.miririx.consumer.models.MediaDetailsItem

/**
 * The details pager's state: the media items it pages through, and whether opening one records it
 * as recently viewed.
 */
class MediaDetailsViewModel2 : BaseViewModel3() {
    var mediaItems: List<MediaDetailsItem> = emptyList()
        private set
    var shouldRecordActivity = false
        private set

    fun initialize(mediaItems: List<MediaDetailsItem>, shouldRecordActivity: Boolean) {
        this.mediaItems = mediaItems
        this.shouldRecordActivity = shouldRecordActivity
        setSuccess(mediaItems)
    }
}
