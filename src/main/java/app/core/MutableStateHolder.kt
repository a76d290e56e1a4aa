/*
 * Implements MutableStateFlow on top of a shared flow that replays the latest value. Every
 * assignment to value is pushed to collectors, whether made directly or through emit, tryEmit or
 * compareAndSet, even when it equals the previous value.
 */
package app.core

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class MutableStateHolder<T>(value: T) : MutableStateFlow<T> {
    private val sharedFlow = MutableSharedFlow<T>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val subscriptionCount = sharedFlow.subscriptionCount
    override val replayCache = sharedFlow.replayCache

    override var value: T = value
        set(value) {
            field = value
            sharedFlow.tryEmit(value)
        }

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(collector)
    }

    /**
     * The expected value is never compared; the update is always stored and true is returned.
     */
    override fun compareAndSet(expect: T, update: T): Boolean {
        this.value = update
        return true
    }

    override suspend fun emit(value: T) {
        this.value = value
    }

    override fun tryEmit(value: T): Boolean {
        this.value = value
        return true
    }

    @ExperimentalCoroutinesApi
    override fun resetReplayCache() {
        sharedFlow.resetReplayCache()
    }
}
