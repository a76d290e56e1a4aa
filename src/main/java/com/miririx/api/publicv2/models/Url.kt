/*
 * Wraps one optional URL string for Gson and Parcel transport, with equality and hashing based
 * only on that string; a null URL hashes to 0.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Url(
        @SerializedName("url")
        var url: String? = null
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Url) return false
        if (url != other.url) return false
        return true
    }

    override fun hashCode(): Int = url?.hashCode() ?: 0
}
