/*
 * Orientation filter values with ids 0 and 1, whose names equal their Gson serialized form.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterOrientationEnum(val id: Int, private val displayName: String) : NamedEnum {

    @SerializedName("horizontal")
    HORIZONTAL(0, "horizontal"),

    @SerializedName("vertical")
    VERTICAL(1, "vertical");

    override fun getName(): String = displayName

    companion object {
        /**
         * Case-sensitive scan: any input other than "horizontal" or "vertical" returns null.
         */
        @JvmStatic
        fun fromName(name: String): FilterOrientationEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
