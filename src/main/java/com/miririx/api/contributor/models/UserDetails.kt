package com.miririx.api.contributor.models

import android.os.Parcelable
import app.core.Account
import app.core.SignUpState
import app.core.TermsOfService
import app.core.UserAddresses
import kotlinx.parcelize.Parcelize
import app.core.a77

/**
 * Each section defaults to null and may be absent. Parcelize requires every property type,
 * including the map values, to be parcelable.
 */
@Parcelize
data class UserDetails(
        @a77("account") var account: Account? = null,
        @a77("terms_of_service") var termsOfService: Map<String, TermsOfService>? = null,
        @a77("status") var status: AccountStatus? = null,
        @a77("signup_states") var signUpState: SignUpState? = null,
        @a77("address") var addresses: UserAddresses? = null
        ) : Parcelable
