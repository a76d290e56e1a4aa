/*
 * A null dialog is built with create(); either way the dialog is shown and returned, so the caller
 * can keep it for next time.
 */
package app.core

/**
 * Shows a dialog kept by a screen, building it the first time.
 */
object DialogUtils {
    @JvmStatic
    fun showOrCreate(dialog: ErrorText?, create: () -> ErrorText): ErrorText =
        (dialog ?: create()).also { it.show() }
}
