/*
 * Keeps the manager given at construction and returns that same instance on every call.
 */
package app.core

/**
 * The program's user component: the one user manager (the account manager) that the network
 * layer signs requests with and the screens read the user from.
 */
class UserComponent(private val userManager: UserManager) {

    fun userManager(): UserManager = userManager
}
