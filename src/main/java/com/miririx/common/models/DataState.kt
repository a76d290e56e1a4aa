/*
 * DataResult without a Loading case, so a when over it needs only Success and Error.
 */
package com.miririx.common.models

/**
 * The outcome of a data source call: its value or the error that stopped it.
 */
sealed class DataState<out T> {
    data class Success<out T>(val data: T) : DataState<T>()

    data class Error(val error: Throwable) : DataState<Nothing>()
}
