/*
 * Implementers get the ActionMode itself, so they can act on it directly.
 */
package app.core

import android.view.ActionMode

/**
 * Told when an action mode starts and ends.
 */
interface ActionModeCallbacks {
    fun onActionModeCreated(mode: ActionMode)

    fun onActionModeDestroyed(mode: ActionMode)
}
