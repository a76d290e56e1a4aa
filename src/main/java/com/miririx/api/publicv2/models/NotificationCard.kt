/*
 * Base for notification cards: each subclass supplies its media through getMedia, while type and
 * version come from JSON.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.core.PromoCardType

abstract class NotificationCard : Parcelable {
    @SerializedName("type")
    var type: PromoCardType? = null
    @SerializedName("version")
    var version: Int = 0

    abstract fun getMedia(): Media?

    override fun equals(other: Any?): Boolean {
        // Equality checks only the runtime class, version and type, so two same-class cards with
        // equal type and version are equal whatever their media.
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NotificationCard

        if (version != other.version) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Built from the same two fields as equals, so equal cards get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + version
        return result
    }
}
