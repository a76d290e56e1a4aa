/*
 * Callbacks that SignInFragment invokes from its buttons and error dialog.
 */
package app.core

/**
 * The sign-in screen's two actions, each opening the accounts site in a browser tab.
 */
interface SignInTabListener {
    fun onSignInClicked()

    fun onSignUpClicked()
}
