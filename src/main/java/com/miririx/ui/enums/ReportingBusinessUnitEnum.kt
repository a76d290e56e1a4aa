/*
 * Names each reporting business unit with a lowercase string and resolves a string back to a unit.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class ReportingBusinessUnitEnum(private val displayName: String): NamedEnum {
    API("api"),
    CORE("core"),
    EDITORIAL("editorial"),
    FOOTAGE("footage"),
    IMAGE("image"),
    MUSIC("music");

    override fun getName(): String {
        return displayName
    }

    companion object {
        fun findByName(name: String?): ReportingBusinessUnitEnum? {
            // The match is exact: "music" gives MUSIC, while "Music" or null gives null.
            for (rbss in values()) if (rbss.getName() == name) return rbss
            return null
        }
    }
}
