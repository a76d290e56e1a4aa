/*
 * Abstract parcelable media model that can be placed in collections and lists. It returns itself
 * as its own media, derives a numeric item id from its string id, and bases equality and hashing
 * on id, type, status and aspect.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.CollectionItemLike
import app.core.ItemIdentifiable
import app.core.ImageSizeProvider
import com.miririx.ui.enums.MediaStatusEnum
import com.miririx.ui.enums.MediaTypeEnum

abstract class Media2: CollectionItemLike, ItemIdentifiable, Parcelable {

    override var id: String? = null
    var type: MediaTypeEnum? = null
    open var status: MediaStatusEnum? = null
    open var aspect: Float = 0f
    abstract fun getAssets(): ImageSizeProvider?

    var holdingId: String? = null

    override var isAddedToCollection: Boolean? = false
    override val media: Media2
        get() = this

    /**
     * A null id gives -1; otherwise the String hash is widened to Long, so the value always fits
     * in Int range.
     */
    override val itemId: Long
        get() = id?.hashCode()?.toLong() ?: -1

    /**
     * holdingId and isAddedToCollection are not compared, so items differing only in those are
     * equal; objects of different runtime classes never are.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Media2

        if (id != other.id) return false

        if (type != other.type) return false

        if (status != other.status) return false

        if (aspect != other.aspect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + aspect.hashCode()
        return result
    }
}
