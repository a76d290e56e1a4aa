/*
 * Adds a bearer header to outgoing OkHttp requests, using the user that UserManager.getValidUser
 * returns; every path hands the request on through chain.proceed exactly once.
 */
package app.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each call with the current user's access token ("Authorization: Bearer ..."), refreshed
 * first when it has expired. A call that names its own Authorization keeps it; without a user
 * none is added.
 */
class AuthorizationApiInterceptor(private val userManager: UserManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(AUTHORIZATION) != null) return chain.proceed(request)
        // A null user or a null accessToken sends the request unchanged, never with an empty
        // Bearer value.
        val token = userManager.getValidUser()?.accessToken ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(AUTHORIZATION, "Bearer $token").build())
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
