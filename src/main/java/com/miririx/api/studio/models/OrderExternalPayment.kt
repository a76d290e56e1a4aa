package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.PaymentServiceEnum

/**
 * Both fields default to null, so a payload lacking either key still deserializes.
 */
data class OrderExternalPayment(

    /**
     * Service used to complete the payment externally
     */
    @SerializedName(value = "payment_service")
    var paymentService: PaymentServiceEnum? = null,

    /**
     * Receipt from the payment service.
     */
    @SerializedName(value = "payment_service_receipt")
    var paymentServiceReceipt: String? = null,
)
