/*
 * Token payload parsed from JSON: access, user and refresh tokens, the token type and expires_in
 * as an Int. Gson does not enforce Kotlin non-null types, so a missing key can still leave a null
 * here.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName

data class LoginWithCodeResponse(
    @SerializedName("access_token")
    val accessToken: String, @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("user_token") val userToken: String,
    @SerializedName("refresh_token") val refreshToken: String
)
