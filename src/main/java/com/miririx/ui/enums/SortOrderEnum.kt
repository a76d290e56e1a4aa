/*
 * Maps sort orders to the name strings "asc", "desc", "newest" and "oldest" and resolves those
 * strings back to constants.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class SortOrderEnum(private val displayName: String): NamedEnum {
    ASCENDING("asc"),
    DESCENDING("desc"),
    NEWEST("newest"),
    OLDEST("oldest");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        fun findByName(name: String?): SortOrderEnum? {
            // Unmatched or null input, such as "ascending", returns null.
            for (ste in values()) if (ste.getName() == name) return ste
            return null
        }
    }
}
