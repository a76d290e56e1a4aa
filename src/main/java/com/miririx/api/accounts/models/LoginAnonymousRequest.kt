package com.miririx.api.accounts.models

import app.core.JsonName

/**
 * The property named code is sent as grant_type and defaults to client_credentials.
 */
data class LoginAnonymousRequest(
    @JsonName("client_id")
    private val clientId: String, @JsonName("client_secret")
    private val clientSecret: String, @JsonName("grant_type")
    private val code: String = "client_credentials"
)
