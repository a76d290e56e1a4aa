/*
 * Holds one collection record read from or written to JSON by Gson, with each property bound to
 * the key given in its @SerializedName. The fields cover identity, timestamps, visibility, cover
 * media, per-media counts, sharing and ownership, and the id satisfies Identifiable.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.CoverTypeEnum
import java.util.Date

/**
 * Only id, name, imageCount and videoCount can be reassigned. As a data class, equality and
 * hashCode cover every property, so changing one changes both. When built through the constructor,
 * imageCount and videoCount start at 0 and permissions at an empty list, while the other counts
 * start at null.
 */
data class MyCollection(
    @SerializedName("id") override var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("createdAt") val createdAt : Date? = null,
    @SerializedName("updatedAt") val updatedAt : Date? = null,
    @SerializedName("isPublic") val isPublic : Boolean? = null,
    @SerializedName("coverUrl") val coverUrl : String? = null,
    @SerializedName("coverAspect") val coverAspect : Float? = null,
    @SerializedName("coverType") val coverType : CoverTypeEnum? = null,
    @SerializedName("coverItemId") val coverItemId : String? = null,
    @SerializedName("imageCount") var imageCount : Int = 0,
    @SerializedName("videoCount") var videoCount : Int = 0,
    @SerializedName("audioCount") val audioCount : Int? = null,
    @SerializedName("sfxCount") val sfxCount : Int? = null,
    @SerializedName("designCount") val designCount : Int? = null,
    @SerializedName("shareCode") val shareCode : String? = null,
    @SerializedName("user") val user : String? = null,
    @SerializedName("organization") val organization : String? = null,
    @SerializedName("permissions") val permissions : List<String> = ArrayList(),
    @SerializedName("requestorRole") val requestorRole : String? = null,
    @SerializedName("isDirectShare") val isDirectShare : Boolean? = null,
    @SerializedName("externalId") val externalId : String? = null,
) : Identifiable {

}
