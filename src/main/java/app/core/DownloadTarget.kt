/*
 * Walks the baseContext chain of wrappers until it reaches an Activity. A chain that ends in a
 * context which is neither an Activity nor a ContextWrapper fails with ClassCastException.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity a purchase is downloaded for, from the context a composable runs in.
 */
object DownloadTarget {
    fun from(context: Context): Activity {
        var current = context
        while (current !is Activity) {
            current = (current as ContextWrapper).baseContext
        }
        return current
    }
}
