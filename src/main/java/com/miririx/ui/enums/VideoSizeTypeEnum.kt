/*
 * Orders video sizes from LOWRES to HD4K by numeric id, pairing each with a name string and a
 * string resource for display. compare and the ascending and descending lists rely on that id
 * order, while fromId and fromName resolve a size from either key and return null when nothing
 * matches.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.R
import com.miririx.common.interfaces.VideoSizeType
import com.miririx.ui.interfaces.SizeTypeEnum

/**
 * Size of the video
 */
enum class VideoSizeTypeEnum(val id: Int, private val displayName: String, override val displayNameResourceId: Int): VideoSizeType, SizeTypeEnum {
    @SerializedName("lowres")
    LOWRES(0, "lowres", R.string.common_video_size_lowres),
    @SerializedName("sd")
    SD(1, "sd", R.string.common_video_size_sd),
    @SerializedName("hd")
    HD(2, "hd", R.string.common_video_size_hd),
    /**
     * The Gson name and the display name are both "4k", not the constant name, so
     * findByName("HD4K") returns null.
     */
    @SerializedName("4k")
    HD4K(3, "4k", R.string.common_video_size_4k);

    override fun getName(): String {
        return displayName
    }

    override fun compare(other: SizeTypeEnum?): Int {
        // Any other SizeTypeEnum, or null, compares as -1 and places this size before it;
        // otherwise the ids decide, so SD against HD4K is negative and HD against SD positive.
        if (other !is VideoSizeTypeEnum) return -1
        return id.compareTo(other.id)
    }

    companion object {
        @JvmStatic
        fun fromId(id: Int) = findById(id)

        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        /**
         * @return list of [VideoSizeTypeEnum] sorted in ascending order.
         */
        @JvmStatic
        fun ascending(): List<VideoSizeTypeEnum> {
            return ascendingValues()
        }

        /**
         * @return list of [VideoSizeTypeEnum] sorted in descending order.
         */
        @JvmStatic
        fun descending(): List<VideoSizeTypeEnum> {
            return descendingValues()
        }

        fun ascendingValues(): List<VideoSizeTypeEnum> {
            return listOf(
                LOWRES,
                SD,
                HD,
                HD4K
            )
        }

        fun descendingValues(): List<VideoSizeTypeEnum> {
            // reversed returns a new list, ordered HD4K, HD, SD, LOWRES.
            return ascendingValues().reversed()
        }

        fun findById(id: Int): VideoSizeTypeEnum? {
            for (oss in values()) if (oss.id == id) return oss
            return null
        }

        fun findByName(name: String?): VideoSizeTypeEnum? {
            for (oss in values()) if (oss.getName() == name) return oss
            return null
        }
    }
}
