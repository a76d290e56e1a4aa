/*
 * Wraps the checkout object that Gson reads from a response's "meta" and gives callers direct
 * access to it.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.OrderMetaCheckout

class CheckOutOrderResponse(@SerializedName("meta") val meta: Meta) {

    data class Meta(
        @SerializedName("checkout") val checkout: OrderMetaCheckout
    )

    /**
     * Reads through meta on every access, so callers never unwrap Meta themselves.
     */
    val checkout: OrderMetaCheckout
        get() = meta.checkout
}
