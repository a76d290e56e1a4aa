package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible product type values.
 *
 * @property PACK should be used for product pack
 */
enum class ProductTypeEnum(private var displayName: String) : NamedEnum {
    /**
     * Only constant, so any other product type string deserializes to null.
     */
    @SerializedName(value = "pack")
    PACK("pack");

    override fun getName(): String = displayName
}
