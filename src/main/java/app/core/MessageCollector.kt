/*
 * Stores each emitted string in a Compose text state and sets a visibility flag, both inside a
 * coroutine launched on the given scope, so emit returns before either state changes.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MessageCollector(
    private val scope: CoroutineScope,
    private val text: MutableState<String>,
    private val visible: MutableState<Boolean>
) : FlowCollector<String> {

    private suspend fun showMessage(s: String) {
        scope.launch {
            text.value = s
            visible.value = true
        }
    }

    override suspend fun emit(value: String) {
        showMessage(value)
    }
}
