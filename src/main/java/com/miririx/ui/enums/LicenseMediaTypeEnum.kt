/*
 * Maps licensing media kinds to the strings that getName returns and fromName accepts. It carries
 * no id or other data.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class LicenseMediaTypeEnum(private val displayName: String) : NamedEnum {

    /**
     * These strings differ from the constant names: IMAGE is "photo", EDITORIAL_IMAGE is "image"
     * and AUDIO is "track". So fromName("image") returns EDITORIAL_IMAGE, not IMAGE.
     */
    IMAGE(
        displayName = "photo",
    ),
    EDITORIAL_IMAGE(
        displayName = "image",
    ),
    VIDEO(
        displayName = "video",
    ),
    AUDIO(
        displayName = "track",
    ),
    ;

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): LicenseMediaTypeEnum? {
            for (e in LicenseMediaTypeEnum.entries) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }

    }
}
