/*
 * Two license filter values. The non-editorial name is the literal "(-editorial)", and Gson and
 * getName() both use these same strings.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterLicenseTypeEnum(val id: Int, private val displayName: String) : NamedEnum {

    @SerializedName("(-editorial)")
    NON_EDITORIAL(0, "(-editorial)"),

    @SerializedName("editorial")
    EDITORIAL(1, "editorial");

    override fun getName(): String = displayName

        companion object {
            /**
             * fromName("editorial") returns EDITORIAL, while NON_EDITORIAL is found only with the
             * parenthesized "(-editorial)".
             */
            @JvmStatic
            fun fromName(name: String): FilterLicenseTypeEnum? {
                return entries.firstOrNull { it.getName() == name }
            }
        }

}
