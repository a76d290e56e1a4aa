package com.miririx.ui.models

import android.os.Parcelable
import app.core.CollectionItemLike
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
open class CollectionItem() : CollectionItemLike, Parcelable {
    private var id: String? = null
    open var type: MediaTypeEnum? = null
    private var addedToCollection: Boolean? = false
    open var addedDate: Date? = null
    private var media: Media2? = null

    constructor(id: String?, type: MediaTypeEnum?, media: Media2?, addedDate: Date?)
        : this() {
        setId(id)
        this.type = type
        setMedia(media)
        this.addedDate = addedDate
    }

    // The id has the form collectionId-mediaType-mediaId
    constructor(collectionId: String, mediaId: String, mediaType: MediaTypeEnum, media: Media2?, addedTime: Date?)
        : this() {
        // For collection "7" and media "42" this gives "7-<type name>-42". Parsing splits on "-",
        // so a "-" inside any part shifts the positions.
        setId(collectionId + ID_SEPARATOR + mediaType.getName() + ID_SEPARATOR + mediaId)
        this.type = mediaType
        setMedia(media)
        this.addedDate = addedTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionItem) return false

        // Equality and hashCode read getMedia(), which may create and store media as a side
        // effect.
        if (getId() != other.getId()) return false
        if (type != other.type) return false
        if (getMedia() != other.getMedia()) return false
        if (addedDate != other.addedDate) return false

        return true
    }

    override fun getId(): String? {
        return id
    }

    open fun setId(id: String?) {
        this.id = id
    }

    /**
     * An id without "-" is returned whole.
     */
    fun getCollectionId() = getId()?.split(ID_SEPARATOR)?.getOrNull(COLLECTION_ID_POSITION)

    override fun getMedia(): Media2? {
        // Builds a bare StockImage or Video holding only the media id and stores it for later
        // calls; other types stay null.
        if (media == null && type != null && getMediaId() != null) {
            val newMedia: Media2? = when (type) {
                MediaTypeEnum.IMAGE -> StockImage()
                MediaTypeEnum.VIDEO -> Video()
                else -> null
            }
            newMedia?.id = getMediaId()
            media = newMedia
        }
        return media
    }

    open fun setMedia(newMedia: Media2?) {
        media = newMedia
    }

    fun getMediaId(): String? {
        // An id with fewer than three parts, such as "42", is used whole as the media id.
        return getId()?.split(ID_SEPARATOR)?.getOrNull(MEDIA_ID_POSITION) ?: getId()
    }

    override fun hashCode(): Int {
        var result = getId()?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (getMedia()?.hashCode() ?: 0)
        result = 31 * result + (addedDate?.hashCode() ?: 0)
        return result
    }

    override fun isAddedToCollection(): Boolean? {
        return addedToCollection
    }

    override fun setAddedToCollection(isAddedToCollection: Boolean?) {
        this.addedToCollection = isAddedToCollection
    }

    companion object {
        const val ID_SEPARATOR = "-"
        const val COLLECTION_ID_POSITION = 0
        const val MEDIA_ID_POSITION = 2
    }
}
