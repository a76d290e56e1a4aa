/*
 * Age brackets, each carrying a numeric id and a string name, with lookups from either form.
 */
package com.miririx.ui.enums

import com.miririx.common.interfaces.NamedEnum

enum class AgeEnum(val id: Int, private val displayName: String) : NamedEnum {
    INFANTS(0, "infants"),
    CHILDREN(1, "children"),
    TEENAGERS(2, "teenagers"),
    TWENTIES(3, "20s"),
    THIRTIES(4, "30s"),
    FORTIES(5, "40s"),
    FIFTIES(6, "50s"),
    SIXTIES(7, "60s"),
    OLDER(8, "older");

    override fun getName(): String {
        return this.displayName
    }

    companion object {

        @JvmStatic
        fun fromId(id: Int): AgeEnum? {
            return AgeEnum.values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): AgeEnum? {
            return AgeEnum.values().find { it.getName() == name }
        }

        @JvmStatic
        fun displayValues(): Array<AgeEnum> {
            return AgeEnum.values()
        }
    }
}
