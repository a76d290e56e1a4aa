/*
 * Image-type filter values, each with an id and a name equal to its Gson serialized form; fromName
 * returns the first exact-name match or null.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class FilterImageTypeEnum(val id: Int, private val displayName: String) : NamedEnum {

    @SerializedName("photo")
    PHOTO(0, "photo"),

    @SerializedName("illustration")
    ILLUSTRATION(1, "illustration"),

    @SerializedName("vector")
    VECTOR(2, "vector");

    override fun getName(): String = displayName

    companion object {
        /**
         * Compares strings exactly, so "Photo" or " photo" returns null.
         */
        @JvmStatic
        fun fromName(name: String): FilterImageTypeEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
