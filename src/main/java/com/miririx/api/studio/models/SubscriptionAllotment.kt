package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 *
 * @param creditsRemaining Number of credits remaining.
 * @param expiration Expiration date.
 */
data class SubscriptionAllotment(
  /* Number of credits remaining. */
  @SerializedName("credits_remaining")
  var creditsRemaining: kotlin.Int? = null,
  /* Expiration date. */
  @SerializedName("expiration")
  var expiration: java.util.Date? = null

)
