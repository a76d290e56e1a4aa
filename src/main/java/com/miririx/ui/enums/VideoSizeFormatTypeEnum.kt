/*
 * Pairs each video format key with its resolution class. Gson reads the keys through
 * SerializedName, fromName looks them up by string, and all() returns the constants in declaration
 * order.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.miririx.ui.interfaces.SizeFormatTypeEnum

/**
 * The resolution and file format pairs a video is licensed in, each with its resolution.
 */
enum class VideoSizeFormatTypeEnum(private val displayName: String, val size: VideoSizeTypeEnum) : SizeFormatTypeEnum {
    /**
     * all() returns entries as declared, so this order, from HD4K down to LOWRES, is what puts the
     * largest resolution first. A new constant must go in the place of its size.
     */
    @SerializedName("ultrahd4k_original")
    ULTRAHD4K_ORIGINAL("ultrahd4k_original", VideoSizeTypeEnum.HD4K),

    @SerializedName("ultrahd4k_mpeg")
    ULTRAHD4K_MPEG("ultrahd4k_mpeg", VideoSizeTypeEnum.HD4K),

    @SerializedName("hd_original")
    HD_ORIGINAL("hd_original", VideoSizeTypeEnum.HD),

    @SerializedName("hd_mpeg")
    HD_MPEG("hd_mpeg", VideoSizeTypeEnum.HD),

    @SerializedName("sd_original")
    SD_ORIGINAL("sd_original", VideoSizeTypeEnum.SD),

    @SerializedName("sd_mpeg")
    SD_MPEG("sd_mpeg", VideoSizeTypeEnum.SD),

    @SerializedName("lowres_original")
    LOWRES_ORIGINAL("lowres_original", VideoSizeTypeEnum.LOWRES),

    @SerializedName("lowres_mpeg")
    LOWRES_MPEG("lowres_mpeg", VideoSizeTypeEnum.LOWRES);

    /**
     * Gives the JSON key, the same string that SerializedName maps.
     */
    override fun getName(): String = displayName

    companion object {
        /**
         * All formats, the largest resolution first.
         */
        @JvmStatic
        fun all(): List<VideoSizeFormatTypeEnum> = entries

        /**
         * A null or unknown key gives null; "hd_mpeg" gives HD_MPEG, whose size is HD.
         */
        @JvmStatic
        fun fromName(name: String?): VideoSizeFormatTypeEnum? = entries.find { it.getName() == name }
    }
}
