/*
 * Holds the product type and id that an OrderCreateItem carries, mapped to JSON keys by Gson.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.ProductTypeEnum

/**
 * Both fields default to null, so either may be missing after deserialization.
 */
data class OrderCreateItemProduct(
    /** Product type. */
    @SerializedName("type")
    var type: ProductTypeEnum? = null,
    /** Product identifier. */
    @SerializedName("id")
    var id: String? = null
)
