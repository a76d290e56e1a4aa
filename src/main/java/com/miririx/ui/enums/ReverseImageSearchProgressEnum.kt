/*
 * Gives each reverse image search step a numeric code, 0 to 2 in declaration order, and a
 * snake-case name returned by getName.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

/**
 * Steps of a reverse image search.
 */
enum class ReverseImageSearchProgressEnum(val code: Int, private val displayName: String) : NamedEnum {
    GET_IMAGE_CONTENTS(0, "get_image_contents"),
    GET_MEDIA_IDS(1, "get_media_ids"),
    GET_MEDIA_DETAILS(2, "get_media_details");

    override fun getName(): String {
        return displayName
    }
}
