/*
 * Image kinds whose names match their Gson serialized values; unlike its sibling enums it offers
 * only getName() and no fromName lookup.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class ImageTypeEnum(private val displayName: String) : NamedEnum {

    @SerializedName("photo")
    PHOTO("photo"),

    @SerializedName("vector")
    VECTOR("vector"),

    @SerializedName("illustration")
    ILLUSTRATION("illustration");

    override fun getName(): String = displayName
}
