/*
 * Wraps an upstream string flow so that every collection goes through NonEmptyMessageCollector,
 * which drops empty strings first.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyMessageFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(NonEmptyMessageCollector(collector))
    }
}
