package app.core

/**
 * Updates the store with a mutable copy of its current value after [action] has been applied to it.
 */
suspend fun ValueStore.collectWithEmitter(action: suspend (MutableStoreValue) -> Unit) =
    update {
        // The action edits a mutable copy, and that copy becomes the new stored value.
        it.toMutable().apply { action(this) }
    }
