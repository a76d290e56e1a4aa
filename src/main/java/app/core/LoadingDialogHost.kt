/*
 * showLoadingMessage returns at once without a context. Otherwise it dismisses the dialog
 * getPageState returns, builds a non-cancelable one with the message, stores it through
 * setPageState and shows it.
 */
package app.core

import android.content.Context
import androidx.annotation.StringRes

/**
 * A screen that shows a progress dialog with a message while a change it asked for runs, one at a
 * time: a new message replaces the dialog shown.
 */
interface LoadingDialogHost {

    fun getContext(): Context?

    fun setPageState(state: ErrorText)

    fun getPageState(): ErrorText?

    fun showLoadingMessage(@StringRes message: Int) {
        val context = getContext() ?: return
        // Dismissing first keeps the replaced dialog from staying on screen once its reference is
        // overwritten.
        dismissLoading()
        val dialog = ErrorText.Builder(context)
            .content(message)
            .progress(true, 0)
            .cancelable(false)
            .build()
        setPageState(dialog)
        dialog.show()
    }

    fun dismissLoading() {
        getPageState()?.dismiss()
    }
}
