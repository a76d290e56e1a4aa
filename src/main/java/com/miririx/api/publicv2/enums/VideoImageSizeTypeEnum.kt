/*
 * Supplies two video still sizes through ImageSizeType; both use largeSidePx 852, a null
 * cdnAssetName and annotationPx 0.
 */
package com.miririx.api.publicv2.enums

import com.miririx.common.interfaces.ImageSizeType
import com.miririx.common.interfaces.NamedEnum

enum class VideoImageSizeTypeEnum(val id: Int,
                                  private val displayName: String,
                                  override val largeSidePx: Int) : ImageSizeType, NamedEnum {

    THUMB(0, "thumb", 852),
    PREVIEW(1, "preview", 852);

    override fun getName(): String = displayName

    override val cdnAssetName: String?
        get() = null
    override val annotationPx: Int
        get() = 0

    companion object {

        @JvmStatic
        fun fromName(name: String): VideoImageSizeTypeEnum? {
            return values().find { it.getName() == name }
        }

    }
}
