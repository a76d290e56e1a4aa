package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from SerializedName, so renaming a property does not change the wire format.
 */
data class OrderCreateItemMeta(
    /** Whether auto renewal is enabled. */
    @SerializedName("auto_renewal")
    var auto_renewal: Boolean? = null,
    /** Subscription identifier. */
    @SerializedName("subscription_id")
    var subscriptionId: String? = null,
    /** Number of seats purchased. */
    @SerializedName("seat_count")
    var seatCount: Int? = null
)
