/*
 * Holds one value and a handled flag that only this class can set. getContentIfNotHandled returns
 * the value on its first call and null after, while peekContent always returns it. A null value
 * reads the same as already handled.
 */
package app.core

/**
 * A value handed on once, e.g. through LiveData that a new observer would otherwise read again
 * after a configuration change.
 */
open class Event<out T>(private val result: T) {

    var hasBeenHandled = false
        private set

    /**
     * The value the first time it is asked for; null every time after.
     */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return result
    }

    /**
     * The value, whether or not it was handled.
     */
    fun peekContent(): T = result
}
