/*
 * Names three image kinds, each with an id and the lowercase string that getName returns. fromName
 * turns that string back into a constant.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ImageTypeEnum(val id: Int, private val displayName: String) : NamedEnum {

    PHOTO(
        id = 1,
        displayName = "photo"
    ),
    VECTOR(
        id = 2,
        displayName = "vector"
    ),
    ILLUSTRATION(
        id = 3,
        displayName = "illustration"
    );

    override fun getName(): String {
        return this.displayName
    }

    companion object {
        @JvmStatic
        fun fromName(name: String): ImageTypeEnum? {
            // Matching is exact and case-sensitive: "photo" gives PHOTO, while "Photo" or an
            // unknown name gives null.
            for (e in ImageTypeEnum.values()) {
                if (e.getName() == name) {
                    return e
                }
            }
            return null
        }
    }
}
