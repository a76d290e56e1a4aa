/*
 * Body of an order checkout. Gson writes only external_payment, because StudioGson's exclusion
 * strategy skips the JsonSkip id.
 */
package com.miririx.api.studio.models.request

import app.core.JsonSkip
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.OrderExternalPayment

/**
 * Checks out an order with the payment made outside (the store's receipt). The id goes in the
 * path, not in the body.
 */
data class OrderCheckoutRequest(
    @field:JsonSkip
    val id: String,
    @SerializedName("external_payment")
    val externalPayment: OrderExternalPayment? = null
) {
    companion object {
        fun create(id: String, externalPayment: OrderExternalPayment? = null) = OrderCheckoutRequest(id, externalPayment)
    }
}
