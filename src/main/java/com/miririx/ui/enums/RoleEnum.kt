/*
 * Maps each user role to a lowercase name string and resolves such a string back to a role, with
 * null for no match.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

/**
 * User roles
 */
enum class RoleEnum(private val displayName: String): NamedEnum {
    VIEWER("viewer"),
    EDITOR("editor"),
    OWNER("owner");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        fun findByName(name: String?): RoleEnum? {
            // For example, "owner" gives OWNER, while "Owner" gives null.
            for (re in values()) if (re.getName() == name) return re
            return null
        }
    }
}
