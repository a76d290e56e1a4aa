/*
 * Passes each emitted string on to the wrapped collector only if it is non-empty, so empty strings
 * never reach it.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyMessageCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.length > 0) {
            collector.emit(value)
        }
    }
}
