/*
 * Gson request body with client_id and client_secret; grant_type defaults to "client_credentials",
 * even though the property holding it is named code.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName

data class LoginAnonymousRequest(
    @SerializedName("client_id")
    private val clientId: String, @SerializedName("client_secret")
    private val clientSecret: String, @SerializedName("grant_type")
    private val code: String = "client_credentials"
)
