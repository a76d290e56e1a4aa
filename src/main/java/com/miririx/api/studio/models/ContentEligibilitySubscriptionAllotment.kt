package com.miririx.api.studio.models

import app.core.JsonName

/**
 * Both counts default to null, so an unknown count stays distinct from zero.
 */
data class ContentEligibilitySubscriptionAllotment(
        @JsonName("downloads_left")
        var downloadsLeft: Int? = null,

        @JsonName("downloads_limit")
        var downloadsLimit: Int? = null,
)
