/*
 * Loading and Completed are singletons; only Error carries data, which is its cause.
 */
package app.core

/**
 * How far licensing and downloading a media item has come.
 */
sealed class ProcessState {
    object Loading : ProcessState()
    data class Error(val throwable: Throwable) : ProcessState()
    object Completed : ProcessState()
}
