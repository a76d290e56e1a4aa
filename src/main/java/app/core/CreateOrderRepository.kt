/*
 * Creates an order through the studio data source on the injected dispatcher. The outcome is
 * wrapped in a DataState, so callers get either the created order or the caught error instead of
 * an exception.
 */
package app.core

import com.miririx.api.studio.models.Order
import com.miririx.api.studio.models.request.CreateOrderRequest
import com.miririx.common.models.DataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CreateOrderRepository(
    private val studioDataSource: StudioDataSource,
    // dispatcher the request runs on
    private val ioDispatcher: CoroutineDispatcher,
) : OrderCreator {
    override suspend fun createOrder(request: CreateOrderRequest): DataState<Order> {
        return withContext(ioDispatcher) {
            return@withContext try {
                val response = studioDataSource.createOrder(request)
                DataState.Success(response.item)
            } catch (err: Throwable) {
                DataState.Error(err)
            }
        }
    }
}
