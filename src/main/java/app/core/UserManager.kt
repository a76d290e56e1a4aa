/*
 * Implementations supply the core members. The default methods add no behaviour: saveUser only
 * forwards to setUser and getCurrentUser only forwards to getUser, giving other code its own names
 * for the same calls. getAuthStore hands out a MutableLiveData, so observers see each user that is
 * set.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import com.miririx.common.models.User

/**
 * Holds the current user: signed in, anonymous or none. getUser(true) may refresh an expired
 * token first (a network call), so it must not run on the main thread.
 */
interface UserManager {
    fun loadCurrentUser()

    fun setUser(user: User?)

    fun clearUser()

    fun getUser(tryRefresh: Boolean): User?

    fun isLoggedIn(): Boolean

    fun setListener(listener: AccountManager.AuthListener?)

    fun getValidUser(): User?

    /** Every user set, null when cleared. */
    fun getAuthStore(): MutableLiveData<User?>

    /** The name the sign-in and worker code stores a user under. */
    fun saveUser(user: User) = setUser(user)

    /** The name the licensing and download code reads the user under. */
    fun getCurrentUser(tryRefresh: Boolean): User? = getUser(tryRefresh)
}
