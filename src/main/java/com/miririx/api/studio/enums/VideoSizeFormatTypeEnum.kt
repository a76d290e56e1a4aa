/*
 * Lists the video size keys; each constant carries one string that serves both as its JSON name
 * and as getName(), so Gson and fromName both map a key such as "hd_mpeg" to HD_MPEG through the
 * same text.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.interfaces.SizeFormatTypeEnum

/**
 * The resolution and file format pairs a video is licensed in (the keys of a video's sizes).
 */
enum class VideoSizeFormatTypeEnum(private val displayName: String) : SizeFormatTypeEnum {
    @SerializedName("ultrahd4k_original")
    ULTRAHD4K_ORIGINAL("ultrahd4k_original"),

    @SerializedName("ultrahd4k_mpeg")
    ULTRAHD4K_MPEG("ultrahd4k_mpeg"),

    @SerializedName("hd_original")
    HD_ORIGINAL("hd_original"),

    @SerializedName("hd_mpeg")
    HD_MPEG("hd_mpeg"),

    @SerializedName("sd_original")
    SD_ORIGINAL("sd_original"),

    @SerializedName("sd_mpeg")
    SD_MPEG("sd_mpeg"),

    @SerializedName("lowres_original")
    LOWRES_ORIGINAL("lowres_original"),

    @SerializedName("lowres_mpeg")
    LOWRES_MPEG("lowres_mpeg");

    override fun getName(): String = displayName

    companion object {
        /**
         * This is a linear match on getName(). A null or unknown name gives null:
         * fromName("hd_mpeg") is HD_MPEG, while fromName("4k") is null.
         */
        @JvmStatic
        fun fromName(name: String?): VideoSizeFormatTypeEnum? = entries.find { it.getName() == name }
    }
}
