/*
 * Holds a user's profile as Gson reads it from JSON. It groups the account, terms of service,
 * verification status, sign-up states and addresses into one Parcelable object.
 */
package com.miririx.api.contributor.models

import android.os.Parcelable
import app.core.Account
import app.core.SignUpState
import app.core.TermsOfService
import app.core.UserAddresses
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * The keys of termsOfService are the key names of the JSON object. Every field is nullable and
 * defaults to null, so an absent key is left null.
 */
@Parcelize
data class UserDetails(
        @SerializedName("account") var account: Account? = null,
        @SerializedName("terms_of_service") var termsOfService: Map<String, TermsOfService>? = null,
        @SerializedName("status") var status: AccountStatus? = null,
        @SerializedName("signup_states") var signUpState: SignUpState? = null,
        @SerializedName("address") var addresses: UserAddresses? = null
        ) : Parcelable
