/*
 * Exposes a downcast from StateFlow back to MutableStateFlow.
 */
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model's StateFlow, published read-only, written through its mutable backing flow.
 */
object StateExt {
    /**
     * Throws ClassCastException for a StateFlow that is not mutable.
     */
    fun <T> StateFlow<T>.asMutable(): MutableStateFlow<T> = this as MutableStateFlow<T>
}
