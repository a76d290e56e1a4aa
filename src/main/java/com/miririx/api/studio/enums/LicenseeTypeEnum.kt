/*
 * Pairs each licensee kind with a lowercase string and finds the kind again from that string.
 */
package com.miririx.api.studio.enums

import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible licensee type values.
 */
enum class LicenseeTypeEnum(private val displayName: String) : NamedEnum {
    USER("user"),

    ORGANIZATION("organization");

    override fun getName(): String = displayName

    companion object {
        /**
         * The match is exact and case-sensitive, so null or unknown input yields null.
         */
        @JvmStatic
        fun fromName(name: String?): LicenseeTypeEnum? = entries.find { it.getName() == name }
    }
}
