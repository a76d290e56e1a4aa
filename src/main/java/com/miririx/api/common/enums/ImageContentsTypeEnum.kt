/*
 * Image contents request types, each keyed by its wire name.
 */
package com.miririx.api.common.enums

import com.miririx.common.interfaces.NamedEnum

enum class ImageContentsTypeEnum(val displayName: String) : NamedEnum {
    REVERSE_IMAGE_SEARCH("reverse_image_search");

    companion object {
        /**
         * Linear lookup by display name. Returns null for a null or unknown name.
         */
        @JvmStatic
        fun fromName(name: String?): ImageContentsTypeEnum? = ImageContentsTypeEnum.values().find { it.getName() == name }
    }

    override fun getName(): String = displayName
}
