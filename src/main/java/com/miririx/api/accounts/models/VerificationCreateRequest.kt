package com.miririx.api.accounts.models

import app.core.a77

/**
 * Only value is required; redirectUri and suppressEmail default to null when omitted.
 */
data class VerificationCreateRequest(

    @a77("value")
    var value: String,

    @a77("redirect_uri")
    var redirectUri: String? = null,

    @a77("suppress_email")
    var suppressEmail: Boolean? = null

)
