/*
 * Loading, Empty and Failure carry no data and extend LoadState<Nothing>, so through the out
 * variance each fits any LoadState<T>.
 */
package app.core

/**
 * The state of what a screen loads: still loading, loaded with its data, loaded with nothing to
 * show, or failed.
 */
sealed class LoadState<out T> {

    object Loading : LoadState<Nothing>()

    object Empty : LoadState<Nothing>()

    data class Success<out T>(val data: T) : LoadState<T>()

    data class Failure(val error: Throwable) : LoadState<Nothing>()
}
