/*
 * Lists video file types with a numeric id and an extension-style name, each resolvable from
 * either key.
 */
package com.miririx.ui.enums

import com.google.gson.annotations.SerializedName
import com.miririx.ui.interfaces.FileTypeEnum

/**
 * Video file types
 */
enum class VideoFileTypeEnum(val id: Int, private val displayName: String): FileTypeEnum {
    /**
     * SerializedName makes Gson read and write each constant as its lowercase name, such as "mp4",
     * rather than the constant name, so the JSON form matches what getName returns.
     */
    @SerializedName("mpeg")
    MPEG(0, "mpeg"),
    @SerializedName("mpg")
    MPG(1, "mpg"),
    @SerializedName("mov")
    MOV(2, "mov"),
    @SerializedName("mp4")
    MP4(3, "mp4"),
    @SerializedName("avi")
    AVI(4, "avi");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromId(id: Int) = findById(id)

        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        fun findById(id: Int): VideoFileTypeEnum? {
            // Returns null for any id outside 0 to 4.
            for (oss in values()) if (oss.id == id) return oss
            return null
        }

        fun findByName(name: String?): VideoFileTypeEnum? {
            for (oss in values()) if (oss.getName() == name) return oss
            return null
        }
    }
}
