/*
 * Names the three image kinds by id and wire name; ids start at 1, and unlike its sibling enums it
 * offers no fromId or fromName lookup.
 */
package com.miririx.api.publicv2.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class ImageTypeEnum(val id: Int,
                         private val displayName: String) : NamedEnum {
    @SerializedName("photo")
    PHOTO(1, "photo"),
    @SerializedName("vector")
    VECTOR(2, "vector"),
    @SerializedName("illustration")
    ILLUSTRATION(3, "illustration");

    override fun getName(): String = displayName
}
