/*
 * Each studio subscription is built into a UI one field by field. Scalars are copied,
 * redeemableFor goes through LicenseTypeMapper, and allotments go through
 * SubscriptionAllotmentMapper, with any that map to null dropped; a null allotment list stays
 * null.
 */
package app.core

import com.miririx.api.studio.models.Subscription
import com.miririx.ui.enums.ActivityTrackingEnum
import com.miririx.ui.enums.PurchaseTypeEnum
import com.miririx.ui.enums.SubscriptionStatusEnum
import com.miririx.ui.models.Subscription as UiSubscription

/**
 * The user's subscriptions as the studio API sends them, as the UI's subscriptions: what each is
 * redeemable for, its status, allotments and terms. Enum values are matched by their wire names.
 */
object SubscriptionsUtils {
    /**
     * One output per input, in the same order.
     */
    @JvmStatic
    fun toSubscriptions(subscriptions: List<Subscription>): List<UiSubscription> =
        subscriptions.map { toSubscription(it) }

    /**
     * status and purchaseType need an exact, case-sensitive name match among the UI entries, so a
     * null source value or an unknown name leaves them null. activityTracking is left to
     * ActivityTrackingEnum.fromName, which receives null when the source has none.
     */
    @JvmStatic
    fun toSubscription(subscription: Subscription): UiSubscription = UiSubscription(
        id = subscription.id,
        redeemableFor = LicenseTypeMapper.toUiLicenseType(subscription.redeemableFor),
        currentAllotments = subscription.currentAllotments?.mapNotNull { SubscriptionAllotmentMapper.toUiAllotment(it) },
        autoRenewal = subscription.autoRenewal,
        isRenewable = subscription.isRenewable,
        isSuspended = subscription.isSuspended,
        subscriptionExpiration = subscription.subscriptionExpiration,
        status = SubscriptionStatusEnum.entries.firstOrNull { it.getName() == subscription.status?.getName() },
        plan = subscription.plan,
        duration = subscription.duration,
        credits = subscription.credits,
        activityTracking = ActivityTrackingEnum.fromName(subscription.activityTracking?.getName()),
        shutterstockSubscription = subscription.shutterstockSubscription,
        purchaseType = PurchaseTypeEnum.entries.firstOrNull { it.getName() == subscription.purchaseType?.getName() },
        externalLineItemId = subscription.externalLineItemId,
        commitmentRemaining = subscription.commitmentRemaining,
        commitmentEnd = subscription.commitmentEnd,
    )
}
