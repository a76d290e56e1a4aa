package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key missing from the JSON leaves that
 * property null. The prices are Double, so sums and comparisons carry floating-point rounding.
 * Client data values are typed Any, so readers must cast them.
 */
data class OrderItem(

    /**
     * ID of the item in the order
     */
    @SerializedName(value = "id")
    var id: Int? = null,

    /**
     * ID of the product that was purchased
     */
    @SerializedName(value = "product_id")
    var productId: Int? = null,

    /**
     * A description of the item in the order
     */
    @SerializedName(value = "description")
    var description: String? = null,

    /**
     * The list price of the item
     */
    @SerializedName(value = "list_price")
    var listPrice: Double? = null,

    /**
     * The base price of the item
     */
    @SerializedName(value = "base_price")
    var basePrice: Double? = null,

    /**
     * The price of the item
     */
    @SerializedName(value = "price")
    var price: Double? = null,

    /**
     * The title of the item
     */
    @SerializedName(value = "title")
    var title: String? = null,

    /**
     * Client data attached to the item.
     */
    @SerializedName(value = "client_data")
    var clientData: Map<String, Any>? = null,

    /**
     * Whether this item has been fulfilled
     */
    @SerializedName(value = "is_fulfilled")
    var isFulfilled: Boolean? = null,

    /**
     * The transaction price of the item
     */
    @SerializedName(value = "transaction_price")
    var transactionPrice: Double? = null,

    /**
     * The price of the item in USD
     */
    @SerializedName(value = "usd_price")
    var usdPrice: Double? = null,

    @SerializedName(value = "fulfillment_results")
    var fulfillmentResults: OrderItemFulfillmentResults? = null,

    /**
     * Proof of purchase for the item
     */
    @SerializedName(value = "proof_of_purchase")
    var proofOfPurchase: String? = null,
)
