/*
 * Gson body for creating a verification: value is required, while redirectUri and suppressEmail
 * stay null unless set.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName

data class VerificationCreateRequest(

    @SerializedName("value")
    var value: String,

    @SerializedName("redirect_uri")
    var redirectUri: String? = null,

    @SerializedName("suppress_email")
    var suppressEmail: Boolean? = null

)
