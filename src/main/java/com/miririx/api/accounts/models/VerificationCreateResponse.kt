/*
 * Create-verification reply; ok falls back to false and verificationUrl to null if absent.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName

data class VerificationCreateResponse(

    @SerializedName("ok")
    var ok: Boolean = false,

    @SerializedName("verification_url")
    var verificationUrl: String? = null

)
