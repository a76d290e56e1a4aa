package com.miririx.api.accounts.models

import app.core.JsonName

/**
 * Every field is non-null with no default, unlike the other response models.
 */
data class LoginWithCodeResponse(
    @JsonName("access_token")
    val accessToken: String, @JsonName("expires_in")
    val expiresIn: Int,
    @JsonName("token_type") val tokenType: String,
    @JsonName("user_token") val userToken: String,
    @JsonName("refresh_token") val refreshToken: String
)
