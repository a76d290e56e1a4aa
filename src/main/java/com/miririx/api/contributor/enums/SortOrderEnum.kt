/*
 * Sort orders whose getName yields short text, so ASCENDING gives asc and NEWEST gives newest.
 */
package com.miririx.api.contributor.enums

import com.miririx.common.interfaces.NamedEnum

enum class SortOrderEnum(private val displayName: String) : NamedEnum {
    ASCENDING("asc"), DESCENDING("desc"), NEWEST("newest"), OLDEST("oldest");

    override fun getName(): String {
        return displayName
    }
}
