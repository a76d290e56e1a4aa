package com.miririx.api.publicv2.enums

import app.ApiName
import com.miririx.common.interfaces.NamedEnum

enum class VideoFileTypeEnum(val id: Int,
                             private val displayName: String) : NamedEnum {

    @ApiName("mpeg")
    MPEG(0, "mpeg"),
    @ApiName("mov")
    MOV(1, "mov"),
    @ApiName("mp4")
    MP4(2, "mp4");

    override fun getName(): String = displayName

    companion object {

        @JvmStatic
        fun fromId(id: Int): VideoFileTypeEnum? {
            return values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): VideoFileTypeEnum? {
            return values().find { it.getName() == name }
        }

    }
}
