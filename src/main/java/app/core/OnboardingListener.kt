package app.core

/**
 * The onboarding carousel's three actions, for its host: close it, sign in, sign up.
 */
interface OnboardingListener {
    fun onClose()

    fun onSignIn()

    fun onSignUp()
}
