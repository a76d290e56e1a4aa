/*
 * Carries the email and ID verification flags read from JSON, each false unless set.
 */
package com.miririx.api.contributor.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AccountStatus(
    @SerializedName("email_verified") var isEmailVerified:Boolean = false,
    @SerializedName("id_verified") var isIdVerified:Boolean = false
) : Parcelable
