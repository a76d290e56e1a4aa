/*
 * Image size tiers implementing SizeTypeEnum. Each name equals its Gson serialized value, and
 * fromName maps a name to its tier by exact match.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.interfaces.SizeTypeEnum

enum class ImageSizeTypeEnum(private val displayName: String) : SizeTypeEnum {
    @SerializedName("small")
    SMALL("small"),

    @SerializedName("medium")
    MEDIUM("medium"),

    @SerializedName("huge")
    HUGE("huge"),

    @SerializedName("supersize")
    SUPERSIZE("supersize"),

    @SerializedName("vector")
    VECTOR("vector");

    override fun getName(): String = displayName

    companion object {
        /**
         * A null or unrecognized name returns null rather than throwing.
         */
        @JvmStatic
        fun fromName(name: String?): ImageSizeTypeEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
