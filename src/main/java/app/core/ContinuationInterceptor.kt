/*
 * Defines a coroutine context element that can wrap continuations and release wrapped ones, found
 * in a context under its companion Key. Its get and minusKey overrides accept both that exact key
 * and polymorphic keys, so a lookup by a broader key can still reach this element. The file-level
 * suppressions let it call the standard library's internal isSubKey and tryCast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalStdlibApi::class)

package app.core

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun interceptContinuation(continuation: Continuation<*>): Continuation<*>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    // A polymorphic key matches when this element's key is one of its sub-keys and the cast succeeds.
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            if (key.isSubKey(this.key)) {
                val element = key.tryCast(this)
                if (element != null) {
                    return element as E
                }
            }
            // A polymorphic key that does not match returns null without reaching the identity
            // check below.
            return null
        }
        /**
         * A plain key matches only if it is this interface's own Key, compared by identity.
         */
        if (Key === key) {
            return this as E
        }
        return null
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // Removing a matching key leaves an empty context, since this element is the only one
            // it holds.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (Key === key) EmptyCoroutineContext else this
    }
}
