/*
 * Describes a subscription record that Gson maps from snake_case JSON keys. It carries license,
 * allotment, renewal, suspension, status, expiry, credit, purchase and commitment details, plus an
 * optional linked product.
 */
package com.miririx.api.studio.models

import com.miririx.api.studio.enums.ActivityTrackingEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.PurchaseTypeEnum
import com.miririx.api.studio.enums.SubscriptionStatusEnum
import java.util.Date
import app.core.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has a default, so any key may be absent from the JSON. The three
 * boolean flags default to false, although an explicit JSON null still sets them to null. id and
 * product have no SerializedName, so they map to the keys "id" and "product"; id also fulfils
 * Identifiable.
 */
data class Subscription(
        override var id: String? = null,
        @SerializedName("redeemable_for")
        var redeemableFor: LicenseTypeEnum? = null,
        @SerializedName("current_allotments")
        var currentAllotments: MutableList<SubscriptionAllotment>? = null,
        @SerializedName("auto_renewal")
        var autoRenewal: Boolean? = false,
        @SerializedName("is_renewable")
        var isRenewable: Boolean? = false,
        @SerializedName("is_suspended")
        var isSuspended: Boolean? = false,
        @SerializedName("subscription_expiration")
        var subscriptionExpiration: Date? = null,
        @SerializedName("status")
        var status: SubscriptionStatusEnum? = null,
        @SerializedName("plan")
        var plan: String? = null,
        @SerializedName("duration")
        var duration: String? = null,
        @SerializedName("credits")
        var credits: Int? = null,
        @SerializedName("activity_tracking")
        var activityTracking: ActivityTrackingEnum? = null,
        @SerializedName("shutterstock_subscription")
        var shutterstockSubscription: Int? = null,
        @SerializedName("purchase_type")
        var purchaseType: PurchaseTypeEnum? = null,
        @SerializedName("external_line_item_id")
        var externalLineItemId: String? = null,
        @SerializedName("commitment_remaining")
        var commitmentRemaining: Int? = null,
        @SerializedName("commitment_end")
        var commitmentEnd: Date? = null,
        var product: Product? = null
): Identifiable
