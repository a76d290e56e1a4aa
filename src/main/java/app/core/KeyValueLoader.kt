/*
 * A single suspending lookup from a String key to an Order, answered as a DataState.
 */
package app.core

import com.miririx.api.studio.models.Order
import com.miririx.common.models.DataState

/**
 * Looks a value up by its key: here an order by its id (the callers' getOrderUseCase). Kotlin, so
 * its suspending call can be made from the Kotlin steps; the first commit had it in Java with a
 * raw continuation.
 */
interface KeyValueLoader {
    suspend fun resolveValue(key: String): DataState<Order>
}
