package com.miririx.ui.models

import app.core.LicenseInfo

/** The eligibility answer for one media item: the subscriptions it can use, the licences held. */
data class ContentEligibility(
    val subscriptions: List<ContentEligibilitySubscription>,
    val licenses: List<LicenseInfo>,
)
