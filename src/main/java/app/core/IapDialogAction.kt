/*
 * IapPresenter passes one of these from its dialog's positive button to IapDialogListener.
 */
package app.core

/**
 * The button of an ErrorText dialog that was pressed.
 */
enum class IapDialogAction {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
}
