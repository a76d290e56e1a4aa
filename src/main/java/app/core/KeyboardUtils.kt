/*
 * Both calls fetch the InputMethodManager from the context and do nothing when the service is not
 * one.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows or hides the soft keyboard for a view.
 */
object KeyboardUtils {
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        inputMethodManager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        // Hiding goes by the view's window token, so a null view passes a null token.
        inputMethodManager(context)?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
