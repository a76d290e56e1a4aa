/*
 * Maps each studio-API collection one to one into a UI Collection, keeping list order and size.
 * The type goes through CollectionTypeMapper and the cover's media through MediaMapper; times and
 * urls are copied field for field.
 */
package app.core

import com.miririx.api.studio.models.Collection as ApiCollection
import com.miririx.ui.models.Collection
import com.miririx.ui.models.CoverItem

/**
 * The studio API's collections as the screens show them.
 */
object DirectorsChoicesMapper {

    /**
     * A missing item count becomes 0, and a missing cover item stays null.
     */
    @JvmStatic
    fun map(collections: List<ApiCollection>): List<Collection> = collections.map { collection ->
        Collection(
            id = collection.id,
            collectionType = CollectionTypeMapper.toUiCollectionType(collection.collectionType),
            name = collection.title,
            coverItem = collection.coverItem?.let { item ->
                val media = MediaMapper.toUiModel(item.mediaItem)
                // The id comes from the raw media item and the type from the mapped one, so either
                // may be null while addedDate is kept.
                CoverItem(id = item.mediaItem?.id, type = media?.type, media = media, addedDate = item.addedTime)
            },
            shareUrl = collection.shareUrl,
            totalItemCount = collection.totalItemCount ?: 0,
            createdTime = collection.addedTime,
            updatedTime = collection.lastModifiedTime,
            heroVideoUrl = collection.heroVideoUrl
        )
    }
}
