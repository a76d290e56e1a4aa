/*
 * Forwards cursor anchor updates and active-state checks for one view to the system input method
 * manager, and exposes an input connection helper built for that same view.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.InputMethodManager

class InputMethodBridge(private val view: View) : InputMethodHandler {
    /**
     * Looked up on first use with no locking, so it must be touched from one thread only.
     */
    private val inputMethodManagerLazy =
        lazy(mode = LazyThreadSafetyMode.NONE) { view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
    private val inputMethodManager: InputMethodManager
        get() = inputMethodManagerLazy.value

    val inputConnection: InputConnectionHelper = InputConnectionHelper(view)
    override fun updateCursorAnchorInfo(cursorAnchorInfo: CursorAnchorInfo) {
        inputMethodManager.updateCursorAnchorInfo(view, cursorAnchorInfo)
    }

    override fun isActive(): Boolean = inputMethodManager.isActive(view)

}
