/*
 * MediaPendingEvent marks an add while it is in flight, a MediaEntry subtype gives its outcome,
 * and FolderItemsRemovedEvent covers removals; each passes null to DamFolderEvent. Only
 * MediaAddedEvent carries the collection id, and only MediaRemovedEvent carries the error, which
 * may be null. Both share mediaId, collectionName and mediaType through MediaEntry.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum

/**
 * An add of one media item to a collection that is on its way to the server.
 */
class MediaPendingEvent(val mediaId: String) : DamFolderEvent(null)

/**
 * How an add of one media item to a collection came out.
 */
abstract class MediaEntry : DamFolderEvent(null) {
    abstract val mediaId: String
    abstract val collectionName: String?
    abstract val mediaType: MediaTypeEnum?

    data class MediaAddedEvent(
        val collectionId: String,
        override val mediaId: String,
        override val collectionName: String?,
        override val mediaType: MediaTypeEnum?
    ) : MediaEntry()

    /**
     * The media item is not in the collection: the add failed with error.
     */
    data class MediaRemovedEvent(
        override val collectionName: String?,
        override val mediaId: String,
        override val mediaType: MediaTypeEnum?,
        val error: Throwable?
    ) : MediaEntry()
}

/**
 * Items (holdings) taken out of a collection.
 */
abstract class FolderItemsRemovedEvent : DamFolderEvent(null) {
    data class Removed(val holdingIds: List<String>, val collectionName: String?) : FolderItemsRemovedEvent()
}
