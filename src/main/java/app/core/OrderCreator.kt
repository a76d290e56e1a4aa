package app.core

import com.miririx.api.studio.models.Order
import com.miririx.api.studio.models.request.CreateOrderRequest
import com.miririx.common.models.DataState

/**
 * Creates an order from the request.
 */
interface OrderCreator {
    suspend fun createOrder(request: CreateOrderRequest): DataState<Order>
}
