package com.miririx.api.contributor.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.a77

/**
 * Both flags default to false, so a missing value reads as unverified.
 */
@Parcelize
data class AccountStatus(
    @a77("email_verified") var isEmailVerified:Boolean = false,
    @a77("id_verified") var isIdVerified:Boolean = false
) : Parcelable
