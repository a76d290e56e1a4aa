/*
 * Names the image size and format pairs, each with the text that Gson reads and writes and getName
 * returns.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.interfaces.SizeFormatTypeEnum

/**
 * The size and file format pairs an image is licensed in.
 */
enum class ImageSizeFormatTypeEnum(private val displayName: String) : SizeFormatTypeEnum {
    /**
     * The SerializedName and the constructor text must stay equal, or fromName and the JSON would
     * disagree.
     */
    @SerializedName("small_jpg")
    SMALL_JPG("small_jpg"),

    @SerializedName("medium_jpg")
    MEDIUM_JPG("medium_jpg"),

    @SerializedName("huge_jpg")
    HUGE_JPG("huge_jpg"),

    @SerializedName("huge_tiff")
    HUGE_TIFF("huge_tiff"),

    @SerializedName("supersize_jpg")
    SUPERSIZE_JPG("supersize_jpg"),

    @SerializedName("supersize_tiff")
    SUPERSIZE_TIFF("supersize_tiff"),

    @SerializedName("vector_eps")
    VECTOR_EPS("vector_eps");

    override fun getName(): String = displayName

    companion object {
        @JvmStatic
        fun fromName(name: String?): ImageSizeFormatTypeEnum? = entries.find { it.getName() == name }
    }
}
