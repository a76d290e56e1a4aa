package com.miririx.api.accounts.models

import app.core.a77

/**
 * ok is non-null and defaults to false; verificationUrl stays null unless set.
 */
data class VerificationCreateResponse(

    @a77("ok")
    var ok: Boolean = false,

    @a77("verification_url")
    var verificationUrl: String? = null

)
