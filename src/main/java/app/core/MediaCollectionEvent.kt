package app.core

/**
 * One media item to add to a collection, by the studio API's asset type name and id.
 */
data class MediaCollectionEvent(
    val collectionId: String,
    val mediaType: String,
    val mediaId: String,
    val mediaSource: String? = null
)
