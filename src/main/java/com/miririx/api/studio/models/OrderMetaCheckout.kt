package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.OrderStatusEnum

/**
 * The details about the checkout process
 */
data class OrderMetaCheckout(

    /**
     * The current status of the checkout process.
     */
    @SerializedName(value = "status")
    var status: OrderStatusEnum? = null,

    /**
     * The uuid of this checkout process.
     */
    @SerializedName(value = "uuid")
    var uuid: String? = null,

    /**
     * Contains information about the current status of the checkout.
     */
    @SerializedName(value = "detail")
    var detail: String? = null,

    /**
     * An overall progress value indicating how much work has been completed.
     */
    @SerializedName(value = "progress")
    var progress: Int? = null,

    /**
     * Checkout items statuses
     */
    @SerializedName(value = "items")
    var items: List<OrderMetaCheckoutItem>? = null,
)
