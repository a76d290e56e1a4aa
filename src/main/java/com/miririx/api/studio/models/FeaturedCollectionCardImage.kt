/*
 * Gson-mapped CMS image asset; every field is nullable and defaults to null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Serves as both the card image and the featured collection's hero image.
 */
data class FeaturedCollectionCardImage(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("referenceType")
    var referenceType: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("details")
    var details: ImageDetails? = null,
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null
)
