/*
 * Holds a subscription's remaining and maximum download counts, which Gson maps from
 * downloads_left and downloads_limit.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class ContentEligibilitySubscriptionAllotment(
        @SerializedName("downloads_left")
        var downloadsLeft: Int? = null,

        @SerializedName("downloads_limit")
        var downloadsLimit: Int? = null,
)
