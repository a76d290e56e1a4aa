package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Meta

/**
 * Additional information
 */
data class OrderMeta(

    /**
     * Checkout
     */
    @SerializedName(value = "checkout")
    var checkout: OrderMetaCheckout? = null,
) : Meta
