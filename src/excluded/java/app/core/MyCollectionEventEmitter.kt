/*
 * Relays collection events through one shared flow that it also exposes; with no replay, events
 * emitted while nobody collects are dropped.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

class MyCollectionEventEmitter: MyCollectionEventManager {
    private val mutableFlow: MutableSharedFlow<MyCollectionEvent> = MutableSharedFlow<MyCollectionEvent>()

    override suspend fun emitEvent(event: MyCollectionEvent) {
        flow.emit(event)
    }

    override val flow: MutableSharedFlow<MyCollectionEvent>
        get() = mutableFlow
}
