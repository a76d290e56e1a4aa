package app.core

import com.miririx.api.studio.models.Order
import com.miririx.api.studio.models.OrderMetaCheckout
import com.miririx.api.studio.models.Product
import com.miririx.api.studio.models.request.OrderCheckoutRequest
import com.miririx.api.studio.models.request.OrderGetRequest
import com.miririx.api.studio.models.request.ProductsListRequest
import com.miririx.common.models.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Orders and the products they are for, through the studio data source: an order by id, its
 * checkout, the products of a group.
 */
class OrderRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : KeyValueLoader, CheckoutOrderUseCase, ProductListUseCase {

    /**
     * withContext moves the data-source call onto ioDispatcher, and the result comes back in the
     * caller's context.
     */
    override suspend fun resolveValue(key: String): DataState<Order> = withContext(ioDispatcher) {
        try {
            // Only the response's item is kept; the wrapper is discarded.
            DataState.Success(studioDataSource.getOrder(OrderGetRequest(key)).item)
        } catch (e: Throwable) {
            DataState.Error(e)
        }
    }

    /**
     * Returns only the checkout part of the response.
     */
    override suspend fun execute(request: OrderCheckoutRequest): OrderMetaCheckout =
        withContext(ioDispatcher) { studioDataSource.checkoutOrder(request).checkout }

    /**
     * Returns only the response's items list.
     */
    override suspend fun fetch(request: ProductsListRequest): List<Product> =
        withContext(ioDispatcher) { studioDataSource.getProducts(request).items }
}
