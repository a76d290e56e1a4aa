/*
 * Gson-mapped validation outcome: an overall valid flag plus ValidationField entries keyed by
 * string, parcelable for passing between Android components.
 */
package com.miririx.api.accounts.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidationResult(

        @SerializedName("valid")
        var valid: Boolean? = null,

        @SerializedName("fields")
        var fields: Map<String, ValidationField>? = null

) : Parcelable
