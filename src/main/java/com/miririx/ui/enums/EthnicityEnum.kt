/*
 * Ethnicity categories, each carrying a numeric id and a string name, that can be looked up from
 * either.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class EthnicityEnum(val id: Int, private val displayName: String) : NamedEnum {
    AFRICAN(0, "african"),
    AFRICAN_AMERICAN(1, "african_american"),
    BLACK(2, "black"),
    BRAZILIAN(3, "brazilian"),
    CHINESE(4, "chinese"),
    CAUCASIAN(5, "caucasian"),
    EAST_ASIAN(6, "east_asian"),
    HISPANIC(7, "hispanic"),
    JAPANESE(8, "japanese"),
    MIDDLE_EASTERN(9, "middle_eastern"),
    NATIVE_AMERICAN(10, "native_american"),
    PACIFIC_ISLANDER(11, "pacific_islander"),
    SOUTH_ASIAN(12, "south_asian"),
    SOUTHEAST_ASIAN(13, "southeast_asian"),
    OTHER(14, "other");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromId(id: Int): EthnicityEnum? {
            return EthnicityEnum.values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): EthnicityEnum? {
            return EthnicityEnum.values().find { it.getName() == name }
        }

        @JvmStatic
        fun displayValues(): Array<EthnicityEnum> {
            return EthnicityEnum.values()
        }
    }
}
