package com.miririx.ui.models

import android.os.Parcel
import android.os.Parcelable
import app.core.CollectionItemLike
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
open class CollectionItem() : CollectionItemLike, Parcelable {
    override var id: String? = null
    open var type: MediaTypeEnum? = null
    override var isAddedToCollection: Boolean? = false
    open var addedDate: Date? = null

    /**
     * Builds a bare StockImage or Video holding only the media id and stores it for later reads;
     * other types stay null.
     */
    override var media: Media2? = null
        get() {
            if (field == null && type != null && getMediaId() != null) {
                val newMedia: Media2? = when (type) {
                    MediaTypeEnum.IMAGE -> StockImage()
                    MediaTypeEnum.VIDEO -> Video()
                    else -> null
                }
                newMedia?.id = getMediaId()
                field = newMedia
            }
            return field
        }

    constructor(id: String?, type: MediaTypeEnum?, media: Media2?, addedDate: Date?)
        : this() {
        this.id = id
        this.type = type
        this.media = media
        this.addedDate = addedDate
    }

    // The id has the form collectionId-mediaType-mediaId
    constructor(collectionId: String, mediaId: String, mediaType: MediaTypeEnum, media: Media2?, addedTime: Date?)
        : this() {
        // For collection "7" and media "42" this gives "7-<type name>-42". Parsing splits on "-",
        // so a "-" inside any part shifts the positions.
        this.id = collectionId + ID_SEPARATOR + mediaType.getName() + ID_SEPARATOR + mediaId
        this.type = mediaType
        this.media = media
        this.addedDate = addedTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionItem) return false

        // Equality and hashCode read media, which may create and store it as a side effect.
        if (id != other.id) return false
        if (type != other.type) return false
        if (media != other.media) return false
        if (addedDate != other.addedDate) return false

        return true
    }

    /**
     * An id without "-" is returned whole.
     */
    fun getCollectionId() = id?.split(ID_SEPARATOR)?.getOrNull(COLLECTION_ID_POSITION)

    fun getMediaId(): String? {
        // An id with fewer than three parts, such as "42", is used whole as the media id.
        return id?.split(ID_SEPARATOR)?.getOrNull(MEDIA_ID_POSITION) ?: id
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (addedDate?.hashCode() ?: 0)
        return result
    }

    /**
     * The fields are set outside the empty primary constructor, so this Parceler writes them. The
     * write order must match the read order in create.
     */
    companion object : Parceler<CollectionItem> {
        const val ID_SEPARATOR = "-"
        const val COLLECTION_ID_POSITION = 0
        const val MEDIA_ID_POSITION = 2

        override fun CollectionItem.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeSerializable(type)
            parcel.writeParcelable(media, flags)
            parcel.writeSerializable(addedDate)
            parcel.writeValue(isAddedToCollection)
        }

        override fun create(parcel: Parcel): CollectionItem =
            CollectionItem(parcel.readString(), parcel.readSerializable() as MediaTypeEnum?,
                parcel.readParcelable(Media2::class.java.classLoader), parcel.readSerializable() as Date?)
                .apply { isAddedToCollection = parcel.readValue(null) as Boolean? }
    }
}
