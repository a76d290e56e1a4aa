package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Null when the payload carries no subscription identifier for this item.
 */
data class OrderItemFulfillmentResults(

    /**
     * The identifier of a subscription that was purchased.
     */
    @SerializedName(value = "subscription_identifier")
    var subscriptionIdentifier: String? = null,
)
