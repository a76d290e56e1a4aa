/*
 * Keeps a replaceable list of trackers and fans every report out to each of them in list order,
 * attaching the current sourceInfo at send time. The simple tap and language reports share one
 * private path that wraps a single key and value in a map. The richer reports are abstract and
 * left to the subclass.
 */
package app.core

import com.android.billingclient.api.Purchase
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.LicensedContent
import com.miririx.ui.models.Media2
import com.miririx.ui.models.MyCollection
import com.miririx.ui.models.SearchFilters

/**
 * The app's analytics: screens, view models and repositories report what the user does through
 * its track methods; the implementation builds each event's parameters with its props generator
 * and hands the event, with the source info, to every tracker set with setProviders. Screen views
 * come in as a ScreenAnalyticsListener.
 */
abstract class AnalyticsManager(val propsGenerator: EventTracker) : ScreenAnalyticsListener {

    /**
     * Empty until setProviders runs, so anything reported before then reaches no tracker and is
     * lost.
     */
    private var trackers: List<AnalyticsTracker> = emptyList()

    /**
     * Read at each dispatch, so a change applies only to reports sent afterwards.
     */
    var sourceInfo: TrackingContext? = null

    /**
     * Replaces the whole list rather than adding to it; open, so a subclass may override it.
     */
    open fun setProviders(providers: List<AnalyticsTracker>) {
        trackers = providers
    }

    /**
     * Screen views go to each tracker's trackScreen; with no trackers set they are dropped.
     */
    override fun onAnalyticsContext(analyticsContext: ScreenAnalyticsContext) {
        trackers.forEach { it.trackScreen(analyticsContext, sourceInfo) }
    }

    /**
     * A tap on what the value names (a link, accept or decline): a Tapped event labelled with it.
     */
    fun trackEvent(value: AnalyticEventName, context: ScreenAnalyticsContext?) {
        // The label sent is value.value, the string the name carries.
        track(TrackingEvent.EVENT_ACTION_TAPPED, TrackingEvent.EVENT_PARAM_EVENT_LABEL.value, value.value, context)
    }

    /**
     * The app language picked in settings: a Tapped event with the language's code.
     */
    fun trackLanguage(code: String, context: ScreenAnalyticsContext?) {
        track(TrackingEvent.EVENT_ACTION_TAPPED, TrackingEvent.EVENT_PARAM_EFFECTIVE_LANG.value, code, context)
    }

    /**
     * Calls the tracker overload that takes no User, with a fresh one-entry map; e.g.
     * trackLanguage("de", ctx) sends Tapped with the effective-lang key mapped to "de".
     */
    private fun track(event: AnalyticEventName, key: String, value: String, context: ScreenAnalyticsContext?) {
        trackers.forEach { it.trackEvent(event, mapOf(key to value), context, sourceInfo) }
    }

    /**
     * A change to a collection (wishlist): created, renamed, deleted, items added or removed.
     */
    abstract fun trackEvent(
        event: AnalyticEventName,
        wishlistId: String,
        wishlistType: String?,
        finalValue: String?,
        assetIds: List<String>? = null,
        productsQuantity: Int? = null,
        context: ScreenAnalyticsContext
    )

    abstract fun trackLicenseSuccess(license: LicensedContent, ecommerce: Boolean)

    abstract fun trackLicenseFailure(license: LicensedContent, ecommerce: Boolean, error: Throwable)

    abstract fun trackFilterRemoved(context: ScreenAnalyticsContext)

    abstract fun trackFiltersApplied(
        mediaType: MediaTypeEnum,
        type: AnalyticsEventType,
        query: String?,
        filters: SearchFilters?,
        autoComplete: Boolean,
        context: ScreenAnalyticsContext
    )

    abstract fun trackMediaSelected(media: Media2, page: Int, pageCount: Int, context: ScreenAnalyticsContext)

    abstract fun trackHistoryCleared(mediaType: MediaTypeEnum, context: ScreenAnalyticsContext)

    abstract fun trackAppSelection(packageName: String, context: ScreenAnalyticsContext)

    abstract fun trackCollectionOpened(collection: MyCollection, context: ScreenAnalyticsContext)

    abstract fun trackAssetView(media: Media2, context: ScreenAnalyticsContext)

    abstract fun trackState(transaction: IapTransaction, error: IapException?)

    abstract fun trackError(transaction: IapTransaction, error: IapException?)

    abstract fun trackPurchaseFailure(status: AnalyticEventName, sku: String, error: PurchaseError)

    abstract fun onPurchaseCompleted(status: AnalyticEventName, transaction: IapTransaction, purchase: Purchase)

    abstract fun onTapped(context: ScreenAnalyticsContext)
}
