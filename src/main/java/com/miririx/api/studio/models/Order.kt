package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor, and Gson leaves any
 * absent JSON key null. The id override satisfies Identifiable. Because the fields are var, changing one
 * also changes equals and hashCode, so an Order used as a hash key or set member should not be
 * mutated.
 */
data class Order(
    /** Unique identifier for the order. */
    @SerializedName("id")
    override var id: String? = null,
    /** Order key. */
    @SerializedName("key")
    var key: String? = null,
    /** Receipt identifier for the order. */
    @SerializedName("receipt_id")
    var receiptId: String? = null,
    /** Subtotal of this order. */
    @SerializedName("subtotal")
    var subtotal: Double? = null,
    /** Total cost of this order. */
    @SerializedName("total")
    var total: Double? = null,
    /** Adjustments to the order's total cost. */
    @SerializedName("adjustments_totals")
    var adjustmentsTotals: Map<String, Any>? = null,
    /** Currency code. */
    @SerializedName("currency")
    var currency: String? = null,
    /** Date the order was opened. */
    @SerializedName("open_time")
    var openTime: Date? = null,
    /** Date the order was closed. */
    @SerializedName("closed_time")
    var closedTime: Date? = null,
    /** List of order items. */
    @SerializedName("items")
    var items: List<OrderItem>? = null,
    /** Jurisdiction reported in tax information. */
    @SerializedName("tax_jurisdiction")
    var taxJurisdiction: String? = null,
    /** Exchange rate applied to the order. */
    @SerializedName("currency_exchange_rate")
    var currencyExchangeRate: String? = null,
    /** Billing address of the order. */
    @SerializedName("billing_address")
    var billingAddress: Address? = null,
    /** Whether order has been fulfilled or not. */
    @SerializedName("is_fulfilled")
    var isFulfilled: Boolean? = null,
    /** Amount in USD. */
    @SerializedName("usd_amount")
    var usdAmount: String? = null
) : Identifiable
