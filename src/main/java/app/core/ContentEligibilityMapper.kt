/*
 * Turns a possibly null studio answer into the UI model. A null answer or null lists give empty
 * lists, never null.
 */
package app.core

import app.core.LicenseMapper.toUiLicenses
import com.miririx.api.studio.models.ContentEligibility as StudioContentEligibility
import com.miririx.api.studio.models.ContentEligibilitySubscription as StudioContentEligibilitySubscription
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.models.ContentEligibility
import com.miririx.ui.models.ContentEligibilitySubscription

/** The studio eligibility answer as the download screen's model. */
object ContentEligibilityMapper {

    fun map(eligibility: StudioContentEligibility?): ContentEligibility = ContentEligibility(
        subscriptions = eligibility?.subscriptions.orEmpty().map(::toUiSubscription),
        licenses = eligibility?.licenses.orEmpty().toUiLicenses(),
    )

    /**
     * Each subscription's licence and product go through their own mappers. activityTracking is
     * matched by name, so a null value, or a studio value with no UI entry of the same name,
     * becomes null. isEnabled is true only when isEligibleForDownload is true; false and null both
     * give false.
     */
    private fun toUiSubscription(s: StudioContentEligibilitySubscription) = ContentEligibilitySubscription(
        id = s.id,
        license = LicenseTypeMapper.toUiLicenseType(s.license),
        product = SubscriptionListMapper.toUiProduct(s.product),
        expiration = s.expiration,
        downloadAllotment = s.downloadAllotment,
        cost = s.cost,
        activityTracking = ActivityTrackingEnum.entries.firstOrNull { it.getName() == s.activityTracking?.getName() },
        isEnabled = s.isEligibleForDownload == true,
    )
}
