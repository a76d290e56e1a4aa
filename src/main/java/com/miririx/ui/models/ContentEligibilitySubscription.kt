/*
 * Wraps one offered subscription. Its sizes, flex status, media kind and remaining downloads are
 * derived from the nested product, the tracking and the allotment.
 */
package com.miririx.ui.models

import app.core.Consumable
import com.miririx.api.studio.models.ContentEligibilitySubscriptionAllotment
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

/**
 * A subscription the eligibility answer offers for one media item, as the download screen pays
 * with it.
 */
data class ContentEligibilitySubscription(
    override val id: String?,
    override val license: LicenseTypeEnum?,
    val product: Product?,
    val expiration: Date?,
    val downloadAllotment: ContentEligibilitySubscriptionAllotment?,
    val cost: Int?,
    val activityTracking: ActivityTrackingEnum?,
    override val isEnabled: Boolean,
) : Consumable {

    /**
     * Null when there is no product.
     */
    override val productSizes: List<ProductSize>?
        get() = product?.productSizes

    /**
     * True only for PORTFOLIO_CREDIT_RULES; a null tracking gives false.
     */
    val isFlex: Boolean
        get() = activityTracking == ActivityTrackingEnum.PORTFOLIO_CREDIT_RULES

    /**
     * Returns the mediaType inherited from Consumable under a second name.
     */
    val businessUnitType: MediaTypeEnum?
        get() = mediaType

    /**
     * 0 when there is no allotment.
     */
    val downloadLeft: Int
        get() = downloadAllotment?.downloadsLeft ?: 0
}
