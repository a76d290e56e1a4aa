package app.core

import com.miririx.api.accounts.models.CreateVisitorResponse
import com.miririx.api.accounts.models.LoginWithCodeRequest
import com.miririx.api.accounts.models.LoginWithCodeResponse

/**
 * loginWithCode posts its request as payload; getVisitor sends no payload.
 */
interface AuthApi {

    @Endpoint("/oauth/access_token")
    suspend fun loginWithCode(@Payload request: LoginWithCodeRequest): LoginWithCodeResponse

    @Endpoint("/visit")
    suspend fun getVisitor(): CreateVisitorResponse
}
