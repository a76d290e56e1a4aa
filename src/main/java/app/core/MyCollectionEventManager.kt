package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Passes each change to the user's collections on to everyone collecting events at the time;
 * nothing is replayed to a later collector.
 */
class MyCollectionEventManager {

    private val flow = MutableSharedFlow<DamFolderEvent>(extraBufferCapacity = 64)

    val events: SharedFlow<DamFolderEvent> = flow

    suspend fun emit(event: DamFolderEvent) {
        flow.emit(event)
    }
}
