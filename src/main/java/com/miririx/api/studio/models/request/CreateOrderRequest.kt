/*
 * Models an order request whose data is an included media item of type ORDERS, with the order
 * fields as its attributes. Callers normally go through create, which takes every field as an
 * optional named argument and nests it into that envelope, so neither the outer class nor
 * CreateOrderModel has to be built by hand. Gson field names map the properties to snake_case JSON
 * keys such as payment_profile_id and client_data.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.models.Coupon
import app.core.Identifiable
import com.miririx.api.studio.models.IncludedMediaItem
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.OrderCreateItem

data class CreateOrderRequest(
    @SerializedName("data")
    val data: IncludedMediaItem<CreateOrderModel>,
) {
    /**
     * Order attributes, where every field is nullable and defaults to null; id overrides the
     * property declared by Identifiable.
     */
    data class CreateOrderModel(
        @SerializedName("id")
        override var id: String? = null,

        @SerializedName("currency")
        var currency: String? = null,

        @SerializedName("country")
        var country: String? = null,

        @SerializedName("payment_profile_id")
        var paymentProfileId: String? = null,

        @SerializedName("items")
        var items: List<OrderCreateItem>? = null,

        @SerializedName("coupons")
        var coupons: Coupon? = null,

        @SerializedName("campaign_id")
        var campaignId: Long? = null,

        @SerializedName("search_tracking_id")
        var searchTrackingId: String? = null,

        @SerializedName("vat_override")
        var vatOverride: String? = null,

        @SerializedName("client_data")
        var clientData: Map<String, Any?>? = null,
    ) : Identifiable

    companion object {
        @Suppress("LongParameterList")
        fun create(
            id: String? = null,
            currency: String? = null,
            country: String? = null,
            paymentProfileId: String? = null,
            items: List<OrderCreateItem>? = null,
            coupons: Coupon? = null,
            campaignId: Long? = null,
            searchTrackingId: String? = null,
            vatOverride: String? = null,
            clientData: Map<String, Any?>? = null,
        ): CreateOrderRequest {
            // The caller's order id goes into the attributes rather than into the envelope's own
            // id, and the envelope type is always ORDERS.
            return CreateOrderRequest(
                IncludedMediaItem(
                    id = "",
                    type = IncludedMediaType.ORDERS,
                    attributes = CreateOrderModel(
                        id = id,
                        currency = currency,
                        country = country,
                        paymentProfileId = paymentProfileId,
                        items = items,
                        coupons = coupons,
                        campaignId = campaignId,
                        searchTrackingId = searchTrackingId,
                        vatOverride = vatOverride,
                        clientData = clientData,
                    ),
                ),
            )
        }
    }
}
