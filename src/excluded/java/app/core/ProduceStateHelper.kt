/*
 * The producer block runs in a coroutine that writes into one remembered state, and that coroutine
 * restarts whenever key1 or key2 changes.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

object ProduceStateHelper {
    @Composable
    fun <T> produceState(
        initialValue: T,
        key1: Any? = null,
        key2: Any? = null,
        producer: suspend ProduceStateScope<T>.() -> Unit
    ): State<T> {
        // The state is remembered without keys, so a key change restarts the producer but keeps
        // the last value instead of going back to initialValue.
        val state = remember { mutableStateOf(initialValue) }
        LaunchedEffect(key1, key2) {
            ProduceStateScopeImpl(state, coroutineContext).producer()
        }
        return state
    }
}
