/*
 * apply and reset must come in pairs: apply saves the current status bar colour before painting
 * it, and reset puts the saved one back.
 */
package app.core

import android.app.Activity
import android.view.ActionMode
import androidx.core.content.ContextCompat
import com.miririx.consumer.R

/**
 * Gives the status bar the action mode's colour while a contextual action mode shows, and its own
 * colour back when the mode ends.
 */
object ActionModeStyler {

    /**
     * Held once for the whole process, not per activity; null means nothing is saved.
     */
    private var statusBarColor: Int? = null

    @JvmStatic
    fun apply(mode: ActionMode, activity: Activity) {
        val window = activity.window
        // Saved only when empty, so a second apply before reset keeps the first, original colour
        // rather than the action mode one.
        if (statusBarColor == null) statusBarColor = window.statusBarColor
        window.statusBarColor = ContextCompat.getColor(activity, R.color.action_mode_status_bar)
    }

    @JvmStatic
    fun reset(mode: ActionMode, activity: Activity) {
        statusBarColor?.let { activity.window.statusBarColor = it }
        statusBarColor = null
    }
}
