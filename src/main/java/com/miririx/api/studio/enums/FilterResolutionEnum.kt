/*
 * Resolution filter values whose names differ from the constant identifiers: UHD is "4k" and
 * LOW_RES is "low_resolution". Gson and getName() share these strings.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterResolutionEnum(private val displayName: String) : NamedEnum {
    @SerializedName("4k")
    UHD("4k"),

    @SerializedName("high_definition")
    HD("high_definition"),

    @SerializedName("standard_definition")
    SD("standard_definition"),

    @SerializedName("low_resolution")
    LOW_RES("low_resolution");

    override fun getName(): String = displayName

    companion object {
        /**
         * Looks up by the string, not by the constant identifier, so fromName("UHD") returns null
         * and fromName("4k") returns UHD.
         */
        @JvmStatic
        fun fromName(name: String): FilterResolutionEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
