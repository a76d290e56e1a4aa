/*
 * Pairs a checkout item's product with its meta for Gson, both null unless set.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class OrderMetaCheckoutItem(
    @field:SerializedName("product")
    var product: OrderMetaCheckoutItemProduct? = null,
    @field:SerializedName("meta")
    var meta: OrderMetaCheckoutItemMeta? = null,
)
