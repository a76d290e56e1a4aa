/*
 * Passes the flag straight to Dialog.setCanceledOnTouchOutside; on Android a true value also makes
 * the dialog cancelable.
 */
package app.core

import android.app.Dialog

/**
 * The app's touches on a dialog before it shows.
 */
object DialogHelper {

    /**
     * Whether a touch outside the dialog closes it.
     */
    @JvmStatic
    fun applyStyle(dialog: Dialog, canceledOnTouchOutside: Boolean) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }
}
