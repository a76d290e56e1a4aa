/*
 * Gender filter values with ids 0 to 2 and lowercase names, with no Gson name annotations; a
 * constant can be resolved either by id or by name.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum

enum class FilterGenderEnum(val id: Int, private val displayName: String) : NamedEnum {
    MALE(0, "male"),

    FEMALE(1, "female"),

    BOTH(2, "both");

    override fun getName(): String = displayName

    companion object {
        @JvmStatic
        fun fromId(id: Int): FilterGenderEnum? {
            return entries.firstOrNull { it.id == id }
        }

        /**
         * Accepts null, which matches no constant and yields null.
         */
        @JvmStatic
        fun fromName(name: String?): FilterGenderEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
