package app.core

import com.miririx.api.accounts.models.CreateVisitorResponse
import com.miririx.api.accounts.models.LoginWithCodeRequest
import com.miririx.api.accounts.models.LoginWithCodeResponse

/**
 * The accounts API as the sign-in and visitor code use it.
 */
interface AccountContract {
    /** Starts a visit: a new visitor and visit id. */
    suspend fun fetchAccount(): CreateVisitorResponse

    /** Exchanges a sign-in code for the user's tokens. */
    suspend fun loginWithCode(request: LoginWithCodeRequest): LoginWithCodeResponse
}
