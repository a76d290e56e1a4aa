/*
 * Signs a user in from a login code and stores the result. login sends the code with the
 * configured client id and secret to get tokens, and copies them onto a new User. It then calls
 * fetchImageUrl with those tokens and copies the returned profile onto the same User before saving
 * it. The token step must come first, because the profile call reads its bearer token from the
 * user.
 */
package app.core

import com.miririx.api.accounts.models.LoginWithCodeRequest
import com.miririx.api.accounts.models.LoginWithCodeResponse
import com.miririx.api.publicv2.models.GetUserResponse
import com.miririx.common.models.User
import java.util.Calendar
import java.util.Date

open class LoginRepository(
    private val accountRemoteDataSource: AccountContract,
    private val publicV2RemoteDataSource: ImageUrlApi,
    private val apiConfiguration: ApiConfiguration,
    private val baseUserManager: UserManager
) {
    fun applyLoginResponse(user: User, loginResponse: LoginWithCodeResponse) {
        user.accessToken = loginResponse.accessToken
        user.refreshToken = loginResponse.refreshToken

        // Expiry is the call time plus expiresIn seconds; for example, expiresIn 3600 gives a date
        // one hour after this line runs.
        val calendar = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.SECOND, loginResponse.expiresIn)

        }

        user.tokenExpirationDate = calendar.time
    }

    suspend fun login(code: String): User {
        val loginResponse = accountRemoteDataSource
            .loginWithCode(
                LoginWithCodeRequest(
                    clientId = apiConfiguration.clientId,
                    code = code,
                    clientSecret = apiConfiguration.clientSecret
                )
            )

        val user = User()
        applyLoginResponse(user, loginResponse)

        // The header depends on accessToken set by applyLoginResponse just above.
        val userResponse = publicV2RemoteDataSource.fetchImageUrl("Bearer ${user.accessToken}")
        applyUserResponse(user, userResponse)

        // Saved only after both remote calls return; if either throws, nothing is stored and no
        // user is returned.
        baseUserManager.saveUser(user)

        return user
    }

    fun applyUserResponse(user: User, userResponse: GetUserResponse) {
        user.accountId = userResponse.id
        // A contributorId of -1 falls back to consumerId; for example, contributorId -1 and
        // consumerId 42 give userId 42.
        user.userId = if (userResponse.contributorId != -1L) {
            userResponse.contributorId
        } else {
            userResponse.consumerId
        }

        user.userName = userResponse.username
        user.fullName = userResponse.fullName
        user.firstName = userResponse.firstName
        user.lastName = userResponse.lastName
        user.email = userResponse.email
        user.language = userResponse.language
        user.isPremier = userResponse.isPremier
        user.organizationId = userResponse.organizationId
    }
}
