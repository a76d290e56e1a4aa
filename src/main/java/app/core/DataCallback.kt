/*
 * One callback per outcome. The data passed to onSuccess is untyped, so the receiver must cast it.
 */
package app.core

/**
 * The result of a background task, on the main thread.
 */
interface DataCallback {
    fun onSuccess(data: Any?)

    fun onError(error: Throwable)
}
