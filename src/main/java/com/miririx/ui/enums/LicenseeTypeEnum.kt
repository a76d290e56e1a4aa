/*
 * Marks a license holder as a user or an organization and converts between each constant and its
 * lowercase name.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class LicenseeTypeEnum(private val displayName: String) : NamedEnum {
    USER(
        displayName = "user"
    ),
    ORGANIZATION(
        displayName = "organization"
    );

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromName(value: String?): LicenseeTypeEnum? {
            // The comparison is exact and case-sensitive, so null or any other string falls
            // through to null.
            for (e in LicenseeTypeEnum.values()) {
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }

    }
}
