/*
 * A three-state result; Error and Loading extend DataResult<Nothing>, so with out variance they
 * fit any DataResult<T>.
 */
package com.miririx.common.models

/**
 * The outcome of loading or changing data: its value, the error that stopped it, or still loading.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()

    data class Error(val error: Throwable) : DataResult<Nothing>()

    /**
     * One shared object, since loading carries no data.
     */
    object Loading : DataResult<Nothing>()
}
