package com.miririx.api.publicv2.enums

import app.ApiName
import com.miririx.common.interfaces.NamedEnum

enum class MediaTypeEnum(val id: Int, private val displayName: String) : NamedEnum {
    @ApiName("image")
    IMAGE(0, "image"),
    @ApiName("video")
    VIDEO(1, "video"),
    @ApiName("audio")
    AUDIO(2, "audio");

    override fun getName(): String = displayName

    companion object {
        fun findByName(name: String): MediaTypeEnum? {
            for (mte in MediaTypeEnum.values()) {
                if (mte.displayName.equals(name, ignoreCase = true)) {
                    return mte
                }
            }
            return null
        }
    }
}
