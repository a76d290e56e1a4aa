package com.miririx.api.studio.models

import app.core.Identifiable
import app.core.JsonName
import com.miririx.api.studio.enums.ActivityTrackingEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import java.util.Date

/**
 * Every field is nullable and defaulted, so an instance can be built with no arguments.
 * autoRenewal and isEligibleForDownload start as false, all others as null. Equality and hashCode
 * compare all thirteen fields.
 */
data class ContentEligibilitySubscription(
        @JsonName("id")
        override var id: String? = null,

        @JsonName("auto_renewal")
        var autoRenewal: Boolean? = false,

        @JsonName("is_eligible_for_download")
        var isEligibleForDownload: Boolean? = false,

        @JsonName("credits")
        var credits : Int? = null,
        @JsonName("cost")
        var cost : Int? = null,
        @JsonName("cost_type")
        var costType : String? = null,
        @JsonName("total_credits_remaining")
        var totalCreditsRemaining : Int? = null,

        @JsonName("activity_tracking")
        var activityTracking: ActivityTrackingEnum? = null,

        @JsonName("download_allotment")
        var downloadAllotment: ContentEligibilitySubscriptionAllotment? = null,

        @JsonName("expiration_date")
        var expiration: Date? = null,

        @JsonName("license")
        var license: LicenseTypeEnum? = null,

        @JsonName("product_name")
        var productName: String? = null,

        @JsonName("product")
        var product: Product? = null,
): Identifiable
