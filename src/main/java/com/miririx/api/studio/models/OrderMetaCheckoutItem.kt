package com.miririx.api.studio.models

import serialization.JsonField

/**
 * All parameters default to null, so Kotlin also generates a no-argument constructor.
 */
data class OrderMetaCheckoutItem(
    @field:JsonField("product")
    var product: OrderMetaCheckoutItemProduct? = null,
    @field:JsonField("meta")
    var meta: OrderMetaCheckoutItemMeta? = null,
)
