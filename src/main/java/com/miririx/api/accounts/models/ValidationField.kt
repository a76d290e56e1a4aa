package com.miririx.api.accounts.models

import android.os.Parcelable
import app.core.JsonName
import kotlinx.parcelize.Parcelize

/**
 * Both default to null, so a missing field differs from valid=false or an empty list.
 */
@Parcelize
data class ValidationField(
    @JsonName("valid")
    var valid: Boolean? = null,
    @JsonName("errors")
    var errors: List<Error>? = null
) : Parcelable
