/*
 * Gives each release type a numeric id and a name string, with lookups by either key that return
 * null when nothing matches; the from* functions only forward to the find* ones.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

/**
 * Release types for models and properties
 */
enum class ReleaseTypeEnum(val id: Int, private val displayName: String): NamedEnum {
    MODEL(0, "model"),
    PROPERTY(1, "property");

    override fun getName(): String {
        return displayName
    }

    companion object {
        @JvmStatic
        fun fromId(id: Int) = findById(id)

        @JvmStatic
        fun fromName(name: String?) = findByName(name)

        fun findById(id: Int): ReleaseTypeEnum? {
            // Example: id 1 returns PROPERTY, while id 2 returns null.
            for (rts in values()) if (rts.id == id) return rts
            return null
        }

        fun findByName(name: String?): ReleaseTypeEnum? {
            for (rts in values()) if (rts.getName() == name) return rts
            return null
        }
    }
}
