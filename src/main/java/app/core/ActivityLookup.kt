/*
 * Climbs baseContext links until it meets an Activity; an Activity is itself a ContextWrapper, so
 * the check inside the loop catches it.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity a context belongs to, through any wrappers around it.
 */
object ActivityLookup {

    @JvmStatic
    fun fromContext(context: Context?): Activity? {
        var current = context
        // A null context, or a chain ending in a context that is not a ContextWrapper, gives null.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
