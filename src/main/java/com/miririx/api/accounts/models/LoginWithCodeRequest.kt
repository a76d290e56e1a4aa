/*
 * Gson request body that sends client_id, an authorization code and client_secret, all as
 * required, non-null private properties.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName

data class LoginWithCodeRequest(
    @SerializedName("client_id") private val clientId: String,
    @SerializedName("code") private val code: String,
    @SerializedName("client_secret") private val clientSecret: String
)
