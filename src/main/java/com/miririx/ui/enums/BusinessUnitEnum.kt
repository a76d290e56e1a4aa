/*
 * Business units, each matched to a lowercase string name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class BusinessUnitEnum(private val displayName: String) : NamedEnum {
    IMAGE("image"),
    VIDEO("video"),
    MUSIC("music"),
    EDITORIAL("editorial");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        fun findByName(name: String?): BusinessUnitEnum? {
            return BusinessUnitEnum.entries
                .find { it.getName() == name }
        }
    }
}
