/*
 * A collection entry that extends Resource and links one Media object with its media type and
 * added time. One constructor takes the id as given. The other builds the id from the collection
 * id, media type name and media id joined by dashes. The two getters split that id back apart by
 * position. Equality and hashing add type, addedTime and mediaItem to Resource's own checks.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Resource
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media
import java.util.Date

class CollectionItem : Resource {

    @SerializedName(value = "itemType")
    var type: MediaTypeEnum? = null

    var mediaItem: Media? = null

    @SerializedName(value = "addedTime")
    var addedTime: Date? = null

    constructor() : super()
    constructor(id: String, type: MediaTypeEnum, media: Media?, addedTime: Date?): super() {
        this.id = id
        this.type = type
        this.mediaItem = media
        this.addedTime = addedTime
    }
    // Builds the id as "<collectionId>-<mediaType>-<mediaId>"
    constructor(collectionId: String, mediaId: String, mediaType: MediaTypeEnum, media: Media?, addedTime: Date?): super() {
        this.id = "$collectionId$ID_SEPARATOR${mediaType.getName()}$ID_SEPARATOR$mediaId"
        this.type = mediaType
        this.mediaItem = media
        this.addedTime = addedTime
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionItem) return false
        // Resource's inherited state must match before the item's own fields are compared.
        if (!super.equals(other)) return false

        if (type != other.type) return false
        if (addedTime != other.addedTime) return false
        if (mediaItem != other.mediaItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (addedTime?.hashCode() ?: 0)
        result = 31 * result + (mediaItem?.hashCode() ?: 0)
        return result
    }


    companion object {
        const val ID_SEPARATOR = "-"
        const val COLLECTION_ID_POSITION = 0
        const val MEDIA_ID_POSITION = 2
    }

    fun getCollectionId() : String? {
        // Splits on every dash and takes the first piece, and a null id gives null.
        return this.id
            ?.split(ID_SEPARATOR)
            ?.getOrNull(COLLECTION_ID_POSITION)
    }

    fun getMediaId() : String? {
        // Takes the third dash-separated piece, so an id with fewer than three pieces gives null.
        return this.id
            ?.split(ID_SEPARATOR)
            ?.getOrNull(MEDIA_ID_POSITION)
    }

}
