package app.core

import kotlinx.coroutines.flow.Flow

class DelegatingFlowProvider(
    private val delegate: FlowProvider
) : FlowProvider {
    override val flow: Flow<StateSnapshot>
        get() = delegate.flow

    /**
     * Each value returned by block must be a MutableStateSnapshot. It is frozen before it reaches
     * the delegate, and any other type throws ClassCastException.
     */
    override suspend fun collect(block: suspend (StateSnapshot) -> StateSnapshot): StateSnapshot {
        return delegate.collect { emission ->
            val updated = block(emission)
            // The transformed value must be mutable; freeze it before handing it back
            (updated as MutableStateSnapshot).freeze()
            updated
        }
    }
}
