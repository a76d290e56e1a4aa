package com.miririx.api.studio.models

import com.miririx.api.studio.enums.ActivityTrackingEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.PurchaseTypeEnum
import com.miririx.api.studio.enums.SubscriptionStatusEnum
import java.util.Date
import support.Identifiable
import support.JsonName

/**
 * The id required by Identifiable is nullable and unset by default, so a subscription built
 * without one has no id.
 */
data class Subscription(
        override var id: String? = null,
        @JsonName("redeemable_for")
        var redeemableFor: LicenseTypeEnum? = null,
        @JsonName("current_allotments")
        var currentAllotments: MutableList<SubscriptionAllotment>? = null,
        @JsonName("auto_renewal")
        var autoRenewal: Boolean? = false,
        @JsonName("is_renewable")
        var isRenewable: Boolean? = false,
        @JsonName("is_suspended")
        var isSuspended: Boolean? = false,
        @JsonName("subscription_expiration")
        var subscriptionExpiration: Date? = null,
        @JsonName("status")
        var status: SubscriptionStatusEnum? = null,
        @JsonName("plan")
        var plan: String? = null,
        @JsonName("duration")
        var duration: String? = null,
        @JsonName("credits")
        var credits: Int? = null,
        @JsonName("activity_tracking")
        var activityTracking: ActivityTrackingEnum? = null,
        @JsonName("shutterstock_subscription")
        var shutterstockSubscription: Int? = null,
        @JsonName("purchase_type")
        var purchaseType: PurchaseTypeEnum? = null,
        @JsonName("external_line_item_id")
        var externalLineItemId: String? = null,
        @JsonName("commitment_remaining")
        var commitmentRemaining: Int? = null,
        @JsonName("commitment_end")
        var commitmentEnd: Date? = null,
        var product: Product? = null
): Identifiable
