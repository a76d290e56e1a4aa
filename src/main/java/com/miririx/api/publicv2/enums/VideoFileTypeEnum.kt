/*
 * Maps video container formats to ids and wire names, with fromId and fromName as linear scans
 * over values() that return null when nothing matches.
 */
package com.miririx.api.publicv2.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class VideoFileTypeEnum(val id: Int,
                             private val displayName: String) : NamedEnum {

    @SerializedName("mpeg")
    MPEG(0, "mpeg"),
    @SerializedName("mov")
    MOV(1, "mov"),
    @SerializedName("mp4")
    MP4(2, "mp4");

    override fun getName(): String = displayName

    companion object {

        @JvmStatic
        fun fromId(id: Int): VideoFileTypeEnum? {
            return values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): VideoFileTypeEnum? {
            // Exact, case-sensitive match on the wire name, so "MP4" or null gives null.
            return values().find { it.getName() == name }
        }

    }
}
