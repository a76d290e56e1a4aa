package app.core

/** What the onboarding carousel asks its host for. */
enum class OnboardingAction {
    SIGN_IN,
    SIGN_UP,
}
