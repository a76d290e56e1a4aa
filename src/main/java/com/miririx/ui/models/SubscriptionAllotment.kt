package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Credits of a subscription that expire together.
 */
@Parcelize
data class SubscriptionAllotment(
    var creditsRemaining: Int? = null,
    var expiration: Date? = null
) : Parcelable {
    /**
     * Checked against the current time on every read; no expiration never expires.
     */
    val isExpired: Boolean
        get() = expiration?.before(Date()) == true
}
