package com.miririx.api.accounts.models

import android.os.Parcelable
import app.core.a77
import kotlinx.parcelize.Parcelize

/**
 * Both properties default to null, so a null valid must be handled apart from false.
 */
@Parcelize
data class ValidationResult(

        @a77("valid")
        var valid: Boolean? = null,

        @a77("fields")
        var fields: Map<String, ValidationField>? = null

) : Parcelable
