/*
 * Holds one parcelable subscription record and derives the status flags and plan section that the
 * UI needs from it. Product values are read through the optional product, so they are null when it
 * is absent. Status, expiry and allotments decide validity, and planSelection tests the plan kinds
 * in a fixed order where the first match wins.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.enums.BusinessUnitEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.PlanSectionEnum
import com.miririx.ui.enums.ProductBaseTypeEnum
import com.miririx.ui.enums.PurchaseTypeEnum
import com.miririx.ui.enums.ReportingBusinessUnitEnum
import com.miririx.ui.enums.SubscriptionStatusEnum
import app.core.Consumable
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Subscription (
    override var id: String? = null,
    var redeemableFor: LicenseTypeEnum? = null,
    var currentAllotments: List<SubscriptionAllotment>? = null,
    var autoRenewal: Boolean? = null,
    var isRenewable: Boolean? = null,
    var isSuspended: Boolean? = null,
    var subscriptionExpiration: Date? = null,
    var status: SubscriptionStatusEnum? = null,
    var plan: String? = null,
    var duration: String? = null,
    var credits: Int? = null,
    var activityTracking: ActivityTrackingEnum? = null,
    var shutterstockSubscription: Int? = null,
    var purchaseType: PurchaseTypeEnum? = null,
    var externalLineItemId: String? = null,
    var commitmentRemaining: Int? = null,
    var commitmentEnd: Date? = null,
    var product: Product? = null
) : Consumable, Parcelable {

    /**
     * Delegates to product, so reads return null and writes are dropped while product is null.
     */
    override var productSizes: List<ProductSize>?
        get() = product?.productSizes
        set(value) {product?.productSizes = value}

    // Starts out as redeemableFor, but is kept separately afterwards
    @IgnoredOnParcel
    override var license: LicenseTypeEnum? = redeemableFor

    val isActive: Boolean
        get() = status == SubscriptionStatusEnum.ACTIVE
    val isFlex: Boolean
        get() = activityTracking == ActivityTrackingEnum.PORTFOLIO_CREDIT_RULES
    val isProcessing: Boolean
        get() = status == SubscriptionStatusEnum.PROCESSING
    val productType: ProductBaseTypeEnum?
        get() = product?.productType
    val businessUnit: BusinessUnitEnum?
        get() = product?.businessUnit
    val reportingBusinessUnit: ReportingBusinessUnitEnum?
        get() = product?.reportingBusinessUnit
    val titleTemplate: String?
        get() = product?.titleTemplate

    val isExpired: Boolean
        get() {
            val expire = subscriptionExpiration
            // A null expiration counts as not expired, and so does a date equal to now, because
            // before is strict.
            return expire?.before(Date()) == true
        }

    val creditsRemaining: Int
        get() {
            // Skips expired allotments and counts null credits or a null list as 0; allotments
            // with 5 live, 3 expired and null live credits give 5.
            return currentAllotments?.sumOf { if (it.isExpired) 0 else it.creditsRemaining ?: 0 } ?: 0
        }

    val planSelection: PlanSectionEnum?
        get() {
            // A valid flex plan is reported as FLEX even if its business unit is image or video,
            // because that branch is tested first.
            return when {
                isValidFlexPlan -> PlanSectionEnum.FLEX
                isValidMainImagePlan -> PlanSectionEnum.IMAGE
                isValidFootagePlan -> PlanSectionEnum.FOOTAGE
                isValidMusicPlan -> PlanSectionEnum.MUSIC
                isValidEditorialImagePlan -> PlanSectionEnum.EDITORIAL
                else -> null
            }
        }

    val isValidFlexPlan: Boolean
        get() = isFlex && (isActive || isProcessing)
    /**
     * An image plan that reports under API is a valid image plan but matches neither this nor the
     * editorial branch, so it gets a null section unless it is flex.
     */
    val isValidMainImagePlan: Boolean
        get() = isValidImagePlan && reportingBusinessUnit != ReportingBusinessUnitEnum.API && reportingBusinessUnit != ReportingBusinessUnitEnum.EDITORIAL
    val isValidImagePlan: Boolean
        get() = businessUnit == BusinessUnitEnum.IMAGE && (isActive || isProcessing)
    val isValidEditorialImagePlan: Boolean
        get() = isValidImagePlan && reportingBusinessUnit == ReportingBusinessUnitEnum.EDITORIAL
    val isValidFootagePlan: Boolean
        get() {
            // A processing plan always counts; otherwise time-based plans must not be expired
            // and other plans must also have credits left
            val isValid = if (productType == ProductBaseTypeEnum.TIME_BASED) {
                isProcessing || !isExpired
            } else {
                // An unexpired video plan with 0 credits left is invalid here unless it is
                // processing.
                isProcessing || (!isExpired && creditsRemaining > 0)
            }
            return businessUnit == BusinessUnitEnum.VIDEO && isValid
        }
    val isValidMusicPlan: Boolean
        get() = businessUnit == BusinessUnitEnum.MUSIC


    override val isEnabled: Boolean
        get() = isActive
}
