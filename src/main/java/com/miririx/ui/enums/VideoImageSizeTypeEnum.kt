/*
 * Describes the two image sizes used for video, each with a numeric id, a name string and the
 * pixel length of its larger side, and resolves a size from its id or name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.ImageSizeType

/**
 * Size of the image
 */

enum class VideoImageSizeTypeEnum(val id: Int, private val displayName: String, override val largeSidePx: Int): ImageSizeType {
    THUMB(0, "thumb", 852),
    PREVIEW(1, "preview", 852);

    override fun getName(): String {
        return displayName
    }

    /**
     * Both sizes report 0 for annotationPx and null for cdnAssetName.
     */
    override val annotationPx: Int
        get() = 0

    override val cdnAssetName: String?
        get() = null

    companion object {
        @JvmStatic
        fun fromId(id: Int) = findById(id)

        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        fun findById(id: Int): VideoImageSizeTypeEnum? {
            for (ste in values()) if (ste.id == id) return ste
            return null
        }

        fun findByName(name: String?): VideoImageSizeTypeEnum? {
            for (ste in values()) if (ste.getName() == name) return ste
            return null
        }
    }
}
