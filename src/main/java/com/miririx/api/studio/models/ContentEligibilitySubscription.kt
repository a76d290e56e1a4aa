/*
 * Gson-mapped model of a subscription's download eligibility, credit and cost figures, tracking
 * mode, license, expiry and linked product, identified through Identifiable by its id.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.ActivityTrackingEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import java.util.Date

/**
 * Every property is mutable and nullable with a default, so a Kotlin caller can leave any field
 * out: autoRenewal and isEligibleForDownload default to false, the rest to null. As a data class,
 * equals and hashCode cover all thirteen constructor properties. The JSON key expiration_date maps
 * to expiration.
 */
data class ContentEligibilitySubscription(
        @SerializedName("id")
        override var id: String? = null,

        @SerializedName("auto_renewal")
        var autoRenewal: Boolean? = false,

        @SerializedName("is_eligible_for_download")
        var isEligibleForDownload: Boolean? = false,

        @SerializedName("credits")
        var credits : Int? = null,
        @SerializedName("cost")
        var cost : Int? = null,
        @SerializedName("cost_type")
        var costType : String? = null,
        @SerializedName("total_credits_remaining")
        var totalCreditsRemaining : Int? = null,

        @SerializedName("activity_tracking")
        var activityTracking: ActivityTrackingEnum? = null,

        @SerializedName("download_allotment")
        var downloadAllotment: ContentEligibilitySubscriptionAllotment? = null,

        @SerializedName("expiration_date")
        var expiration: Date? = null,

        @SerializedName("license")
        var license: LicenseTypeEnum? = null,

        @SerializedName("product_name")
        var productName: String? = null,

        @SerializedName("product")
        var product: Product? = null,
): Identifiable
