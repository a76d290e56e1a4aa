/*
 * Sort fields whose getName gives the lowercase text id or name.
 */
package com.miririx.api.contributor.enums

import com.miririx.common.interfaces.NamedEnum

enum class SortByEnum(private val displayName: String) : NamedEnum {
    ID("id"), NAME("name");


    override fun getName(): String {
        return displayName
    }
}
