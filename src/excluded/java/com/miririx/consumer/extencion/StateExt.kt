package com.miririx.consumer.extencion

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Writes to a state a view model exposes read-only but holds as a mutable one.
 */
object StateExt {
    fun <T> StateFlow<T>.asMutable(): MutableStateFlow<T> = this as MutableStateFlow<T>

    fun <T> State<T>.asMutable(): MutableState<T> = this as MutableState<T>
}
