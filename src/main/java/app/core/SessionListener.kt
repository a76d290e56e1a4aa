/*
 * Two callbacks, for sign-in and sign-out, each with a user that may be null.
 */
package app.core

import com.miririx.common.models.User

/**
 * Told when a user signs in (success: a signed-in, not anonymous, user) or out.
 */
interface SessionListener {
    fun onSignIn(user: User?, success: Boolean)

    fun onSignOut(user: User?)
}
