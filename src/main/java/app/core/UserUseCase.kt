/*
 * Fetches the user with getUser(true), asks for the profile with that user's token, then passes
 * the answer to loginRepository.
 */
package app.core

import com.miririx.common.models.User

/**
 * Reads the signed-in user's profile from the public API again and applies it to that user, as
 * the sign-in does. Without a signed-in user there is nothing to read: null.
 */
class UserUseCase(
    private val userManager: UserManager,
    private val publicV2RemoteDataSource: ImageUrlApi,
    private val loginRepository: LoginRepository,
) {
    /** May refresh an expired token first (a network call): not on the main thread. */
    suspend fun execute(): User? {
        val user = userManager.getUser(true)
        // An anonymous user gives null, the same as no user at all.
        if (user == null || user.isAnonymous) return null
        // The access token goes in as a Bearer header. The same user object is updated in place
        // and returned, so any other holder of it sees the change.
        loginRepository.applyUserResponse(user, publicV2RemoteDataSource.fetchImageUrl("Bearer ${user.accessToken}"))
        return user
    }
}
