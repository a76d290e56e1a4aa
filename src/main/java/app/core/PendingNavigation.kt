package app.core

/**
 * Where the app is to go once the user has signed in (a deep link that needs an account, such as
 * a media details page); kept by SignInUpViewModel until then.
 */
interface PendingNavigation
