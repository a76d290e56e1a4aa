/*
 * Holds a parcelable collection record and derives display values from it. The collection type
 * picks the media kind and cover size, and these combine with the cover item's media id to build a
 * cover URL when the cover has no URL of its own.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.ItemIdentifiable
import app.core.MediaTypeMapper
import com.miririx.api.picdn.http.UrlBuilder
import com.miririx.api.publicv2.enums.ImageSizeTypeEnum
import com.miririx.api.publicv2.enums.VideoImageSizeTypeEnum
import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.enums.CollectionTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Collection(
    var id: String? = null,
    var collectionType: CollectionTypeEnum? = null,
    var name: String? = null,
    var coverItem: CoverItem? = null,
    var shareCode: String? = null,
    var shareUrl: String? = null,
    var totalItemCount: Int = 0,
    var createdTime: Date? = null,
    var updatedTime: Date? = null,
    var itemsUpdatedTime: Date? = null,
    var heroVideoUrl: String? = null,
    /**
     * Marked transient; defaults to the time the collection is created
     */
    @Transient
    var accessTime: Date? = Date()
) : Parcelable, ItemIdentifiable {
    fun getCoverItemImageSize(): ImageSizeType {
        return if (collectionType == CollectionTypeEnum.LIGHTBOX) {
            ImageSizeTypeEnum.PREVIEW_450
        } else {
            VideoImageSizeTypeEnum.THUMB
        }
    }

    val coverItemUrl: String?
        get() {
            val coverItem = coverItem ?: return null
            // A null or empty url both fall back to the built URL.
            if ((coverItem.url ?: "").isEmpty()) {
                return UrlBuilder.buildMediaImageUrl(
                    MediaTypeMapper.toApiType(mediaType), coverItem.getMediaId(), getCoverItemImageSize()
                )
            }
            return coverItem.url
        }

    /**
     * A missing id gives -1, and ids whose string hashes match share an itemId.
     */
    override val itemId: Long
        get() = id?.hashCode()?.toLong() ?: -1L

    val mediaType: MediaTypeEnum
        get() {
            // Only LIGHTBOX maps to IMAGE; any other type, null included, maps to VIDEO, just as
            // getCoverItemImageSize picks THUMB.
            if (collectionType == CollectionTypeEnum.LIGHTBOX) {
                return MediaTypeEnum.IMAGE
            }
            return MediaTypeEnum.VIDEO
        }
}
