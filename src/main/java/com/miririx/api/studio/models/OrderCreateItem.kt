package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * product has no default, so there is no no-arg constructor and Gson can leave it null when
 * "product" is absent.
 */
data class OrderCreateItem(
    /** Information about the product. */
    @SerializedName("product")
    var product: OrderCreateItemProduct,
    /** Optional metadata for the item. */
    @SerializedName("meta")
    var meta: OrderCreateItemMeta? = null
)
