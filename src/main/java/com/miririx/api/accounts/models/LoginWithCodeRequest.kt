package com.miririx.api.accounts.models

import app.core.JsonName

/**
 * Sends an authorization code. Unlike the anonymous request, it has no grant_type field.
 */
data class LoginWithCodeRequest(
    @JsonName("client_id") private val clientId: String,
    @JsonName("code") private val code: String,
    @JsonName("client_secret") private val clientSecret: String
)
