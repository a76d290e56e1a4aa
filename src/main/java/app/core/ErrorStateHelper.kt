/*
 * A static helper, callable from Java through @JvmStatic, that passes a possibly null click
 * listener straight to the state view's action button.
 */
package app.core

import android.view.View
import com.miririx.ui.views.StateMessageView

/**
 * Wires the action button of a state view (error, empty, disconnected, signed out) to its action.
 */
object ErrorStateHelper {

    @JvmStatic
    fun setRetryListener(view: StateMessageView, listener: View.OnClickListener?) {
        view.setActionButtonOnClickListener(listener)
    }
}
