package app.core

import com.miririx.api.accounts.models.CreateVisitorResponse
import com.miririx.api.accounts.models.LoginWithCodeRequest
import com.miririx.api.accounts.models.LoginWithCodeResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * loginWithCode posts its request as body; getVisitor sends no body. The paths are relative to
 * the accounts host, which may sit under a path of its server.
 */
interface AuthApi {

    @POST("oauth/access_token")
    suspend fun loginWithCode(@Body request: LoginWithCodeRequest): LoginWithCodeResponse

    @POST("visit")
    suspend fun getVisitor(): CreateVisitorResponse
}
