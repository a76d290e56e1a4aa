/*
 * Maps video resolutions to ids and wire names, implementing VideoSizeType, with fromId and
 * fromName scanning values() and returning null on no match.
 */
package com.miririx.api.publicv2.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum
import com.miririx.common.interfaces.VideoSizeType

enum class VideoSizeTypeEnum(val id: Int,
                             private val displayName: String) : VideoSizeType, NamedEnum {
    @SerializedName("lowres")
    LOWRES(0, "lowres"),
    @SerializedName("sd")
    SD(1, "sd"),
    @SerializedName("hd")
    HD(2, "hd"),
    /**
     * Constant HD4K goes by "4k" in JSON and in fromName, so fromName("HD4K") returns null.
     */
    @SerializedName("4k")
    HD4K(3, "4k");

    override fun getName(): String = displayName

    companion object {

        @JvmStatic
        fun fromId(id: Int): VideoSizeTypeEnum? {
            return values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): VideoSizeTypeEnum? {
            return values().find { it.getName() == name }
        }

    }

}
