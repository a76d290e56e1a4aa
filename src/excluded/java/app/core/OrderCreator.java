package app.core;

import com.miririx.api.studio.models.request.CreateOrderRequest;

/**
 * Creates an order from the request; the result arrives through the continuation.
 */
public interface OrderCreator {
    Object createOrder(CreateOrderRequest createOrderRequest, CoroutineCallback continuation);
}
