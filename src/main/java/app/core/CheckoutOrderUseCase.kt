/*
 * A single suspending call submits an order checkout request and returns the order's checkout
 * metadata.
 */
package app.core

import com.miririx.api.studio.models.OrderMetaCheckout
import com.miririx.api.studio.models.request.OrderCheckoutRequest

/**
 * Pays an order with the store receipt; the answer tells whether the checkout went through.
 */
interface CheckoutOrderUseCase {
    suspend fun execute(request: OrderCheckoutRequest): OrderMetaCheckout
}
