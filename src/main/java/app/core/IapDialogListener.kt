/*
 * Each call carries the dialog's ErrorDialogType, so one listener can tell apart several dialogs
 * it handles.
 */
package app.core

/**
 * Told when the user acts on an in-app purchase dialog or cancels it; true when handled.
 */
interface IapDialogListener {
    fun onDialogAction(iapDialogType: ErrorDialogType, dialog: ErrorText, action: IapDialogAction): Boolean

    fun onDialogCancelled(iapDialogType: ErrorDialogType): Boolean
}
