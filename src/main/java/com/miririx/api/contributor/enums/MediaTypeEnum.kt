/*
 * Photo and video media kinds for Gson, with ids 0 and 1.
 */
package com.miririx.api.contributor.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class MediaTypeEnum constructor(
    val id: Int,
    private val displayName: String
) : NamedEnum {
    /**
     * Gson also reads image as PHOTO, yet writes photo when serializing.
     */
    @SerializedName(value = "photo", alternate = ["image"]) PHOTO(0, "photo"),
    @SerializedName("video") VIDEO(1, "video");

    override fun getName(): String {
        return displayName
    }
}
