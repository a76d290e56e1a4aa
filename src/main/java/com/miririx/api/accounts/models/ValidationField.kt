/*
 * Validation result for one field: a nullable valid flag plus any Error entries. It is Parcelable
 * together with its Error list.
 */
package com.miririx.api.accounts.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidationField(
    @SerializedName("valid")
    var valid: Boolean? = null,
    @SerializedName("errors")
    var errors: List<Error>? = null
) : Parcelable
