/*
 * Analytics manager that fans each tracked action out to every AnalyticsTracker in providers. Each
 * method checks its required arguments and builds one parameter map through the EventParamsBuilder
 * from getPropsGenerator. It then sends that map to each provider with a fixed event constant, the
 * screen context or null, and getSourceInfo(). Until setProviders is called the list is empty, so
 * every call builds its map and sends nothing. A process-wide instance is created lazily by
 * Companion.getInstance.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.Purchase;
import com.miririx.common.analytics.ScreenAnalyticsContext;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.LicensedContent;
import com.miririx.ui.models.Media2;
import com.miririx.ui.models.MyCollection;
import com.miririx.ui.models.SearchFilters;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AnalyticsTracker2 extends AnalyticsManager {
    /**
     * Cached singleton, volatile so the unlocked first read in getInstance sees an instance fully
     * published by another thread.
     */
    public static volatile AnalyticsManager instance;
    public static final int MAX_TRACKERS = 8;
    /**
     * Starts as an empty immutable list, so tracking before setProviders loops zero times; this
     * class only ever replaces it as a whole.
     */
    public List providers = CollectionsKt.emptyList();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Double-checked locking: the fast path returns the cached instance without a lock.
         * Otherwise it reads again under the Companion lock, so two racing threads create only one
         * AnalyticsTracker2, each built with a fresh EventParamsBuilder.
         */
        public final AnalyticsManager getInstance() {
            AnalyticsManager analyticsManager = AnalyticsTracker2.getCachedInstance();
            if (analyticsManager != null) {
                return analyticsManager;
            }
            synchronized (this) {
                AnalyticsManager analyticsManager2 = AnalyticsTracker2.getCachedInstance();
                if (analyticsManager2 == null) {
                    analyticsManager2 = new AnalyticsTracker2(new EventParamsBuilder());
                    AnalyticsTracker2.setCachedInstance(analyticsManager2);
                }
                return analyticsManager2;
            }
        }
    }

    /**
     * The builder goes to the superclass, and the track methods cast getPropsGenerator() back to
     * EventParamsBuilder, so it must stay that type.
     */
    public AnalyticsTracker2(EventParamsBuilder eventParamsBuilder) {
        super(eventParamsBuilder);
        Intrinsics.checkNotNullParameter(eventParamsBuilder, "propsGenerator");
    }

    public static final AnalyticsManager getCachedInstance() {
        return instance;
    }

    public static final void setCachedInstance(AnalyticsManager analyticsManager) {
        AnalyticsTracker2.instance = analyticsManager;
    }

    /**
     * Removing a search filter is reported as EVENT_ACTION_TAPPED with the builder's remove-filter
     * parameters.
     */
    @Override
    public void trackFilterRemoved(ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapRemoveSearchFilterParams = ((EventParamsBuilder) getPropsGenerator()).removeSearchFilterParams();
        Iterator it = this.providers.iterator();
        // The map is built once before the loop, so every provider receives the same Map instance.
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(TrackingEvent.EVENT_ACTION_TAPPED, mapRemoveSearchFilterParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * License success is sent with a null screen context as EVENT_ACTION_ASSET_LICENSED; ecommerce
     * only shapes the parameters.
     */
    @Override
    public void trackLicenseSuccess(LicensedContent licensedContent, boolean ecommerce) {
        Intrinsics.checkNotNullParameter(licensedContent, "license");
        Map mapLicenseParams = ((EventParamsBuilder) getPropsGenerator()).licenseParams(licensedContent, ecommerce);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_ASSET_LICENSED, mapLicenseParams, null, getSourceInfo());
        }
    }

    /**
     * The event name comes from the caller. Only eventName, collectionId and the screen context
     * are null-checked; wishlistType, finalValue, assetIds and productsQuantity reach
     * wishlistParams as given.
     */
    @Override
    public void trackEvent(AnalyticEventName analyticEventName, String collectionId, String wishlistType, String finalValue, List assetIds, Integer productsQuantity, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(analyticEventName, "eventName");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapWishlistParams = ((EventParamsBuilder) getPropsGenerator()).wishlistParams(collectionId, wishlistType, finalValue, assetIds, productsQuantity);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(analyticEventName, mapWishlistParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * Opening a collection is reported as EVENT_ACTION_SELECTED with recentCollectionParams built
     * from it.
     */
    @Override
    public void trackCollectionOpened(MyCollection myCollection, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(myCollection, "collection");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapRecentCollectionParams = ((EventParamsBuilder) getPropsGenerator()).recentCollectionParams(myCollection);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_SELECTED, mapRecentCollectionParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * Viewing an asset is sent as EVENT_ACTION_DOWNLOAD_SUCCESS with the media item's parameters.
     */
    @Override
    public void trackAssetView(Media2 mediaItem, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapMediaItemParams = ((EventParamsBuilder) getPropsGenerator()).mediaItemParams(mediaItem);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_DOWNLOAD_SUCCESS, mapMediaItemParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * License failures go out as TrackingEvent.EVENT_ACTION_ERROR with no screen context; the
     * error is required and feeds licensingErrorParams.
     */
    @Override
    public void trackLicenseFailure(LicensedContent licensedContent, boolean ecommerce, Throwable error) {
        Intrinsics.checkNotNullParameter(licensedContent, "license");
        Intrinsics.checkNotNullParameter(error, "");
        Map mapLicensingErrorParams = ((EventParamsBuilder) getPropsGenerator()).licensingErrorParams(licensedContent, ecommerce, error);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(TrackingEvent.EVENT_ACTION_ERROR, mapLicensingErrorParams, null, getSourceInfo());
        }
    }

    /**
     * Shares EVENT_ACTION_SELECTED with collection opening; page and pageCount pass unchecked into
     * searchResultParams.
     */
    @Override
    public void trackMediaSelected(Media2 mediaItem, int page, int pageCount, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapSearchResultParams = ((EventParamsBuilder) getPropsGenerator()).searchResultParams(mediaItem, page, pageCount);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_SELECTED, mapSearchResultParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * Clearing recent media for a media type is reported as a tap.
     */
    @Override
    public void trackHistoryCleared(MediaTypeEnum mediaTypeEnum, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(mediaTypeEnum, "mediaType");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapClearRecentMediaParams = ((EventParamsBuilder) getPropsGenerator()).clearRecentMediaParams(mediaTypeEnum);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(TrackingEvent.EVENT_ACTION_TAPPED, mapClearRecentMediaParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * Sent as EVENT_ACTION_ORDER_COMPLETED, the same constant onPurchaseCompleted uses, so the two
     * are told apart only through the parameter map built from analyticEvent, sku and the error.
     */
    @Override
    public void trackPurchaseFailure(AnalyticEventName analyticEventName, String sku, PurchaseError purchaseError) {
        Intrinsics.checkNotNullParameter(analyticEventName, "analyticEvent");
        Intrinsics.checkNotNullParameter(sku, "");
        Intrinsics.checkNotNullParameter(purchaseError, "");
        Map mapPurchaseErrorParams = ((EventParamsBuilder) getPropsGenerator()).purchaseErrorParams(analyticEventName, sku, purchaseError);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_ORDER_COMPLETED, mapPurchaseErrorParams, null, getSourceInfo());
        }
    }

    /**
     * Sent as EVENT_ACTION_PRODUCT_ACTIVATED with no screen context; iapException is not
     * null-checked and goes to transactionTypeParams as given.
     */
    @Override
    public void trackError(IapTransaction iapTransaction, IapException iapException) {
        Intrinsics.checkNotNullParameter(iapTransaction, "transaction");
        Map mapTransactionTypeParams = ((EventParamsBuilder) getPropsGenerator()).transactionTypeParams(iapTransaction, iapException);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_PRODUCT_ACTIVATED, mapTransactionTypeParams, null, getSourceInfo());
        }
    }

    /**
     * The selected package name is sent as EVENT_ACTION_PRODUCT_SHARED with shareParams built from
     * it.
     */
    @Override
    public void trackAppSelection(String packageName, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapShareParams = ((EventParamsBuilder) getPropsGenerator()).shareParams(packageName);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_PRODUCT_SHARED, mapShareParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * The caller's event type only supplies its getValue() string to searchParams; the event sent
     * is always EVENT_ACTION_PRODUCTS_SEARCHED. query and searchFilters are not null-checked.
     */
    @Override
    public void trackFiltersApplied(MediaTypeEnum mediaTypeEnum, AnalyticsEventType analyticsEventType, String query, SearchFilters searchFilters, boolean autoComplete, ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(mediaTypeEnum, "mediaType");
        Intrinsics.checkNotNullParameter(analyticsEventType, "type");
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapSearchParams = ((EventParamsBuilder) getPropsGenerator()).searchParams(mediaTypeEnum, analyticsEventType.getValue(), query, searchFilters, autoComplete);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_PRODUCTS_SEARCHED, mapSearchParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * Completed purchases send EVENT_ACTION_ORDER_COMPLETED without a screen context, with
     * parameters built from the event name, the transaction and the Billing Library Purchase.
     */
    @Override
    public void onPurchaseCompleted(AnalyticEventName analyticEventName, IapTransaction iapTransaction, Purchase purchase) {
        Intrinsics.checkNotNullParameter(analyticEventName, "analyticEvent");
        Intrinsics.checkNotNullParameter(iapTransaction, "transaction");
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Map mapPurchaseParams = ((EventParamsBuilder) getPropsGenerator()).purchaseParams(analyticEventName, iapTransaction, purchase);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_ORDER_COMPLETED, mapPurchaseParams, null, getSourceInfo());
        }
    }

    /**
     * homeSearchParams takes no arguments, so between calls only the screen context and source
     * info vary.
     */
    @Override
    public void onTapped(ScreenAnalyticsContext screenAnalyticsContext) {
        Intrinsics.checkNotNullParameter(screenAnalyticsContext, "screenAnalyticsContext");
        Map mapHomeSearchParams = ((EventParamsBuilder) getPropsGenerator()).homeSearchParams();
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(TrackingEvent.EVENT_ACTION_TAPPED, mapHomeSearchParams, screenAnalyticsContext, getSourceInfo());
        }
    }

    /**
     * Sent as EVENT_ACTION_TRANSACTION_UPDATED with transactionParams; as in trackError, the
     * exception is not null-checked.
     */
    @Override
    public void trackState(IapTransaction iapTransaction, IapException iapException) {
        Intrinsics.checkNotNullParameter(iapTransaction, "transaction");
        Map mapTransactionParams = ((EventParamsBuilder) getPropsGenerator()).transactionParams(iapTransaction, iapException);
        Iterator it = this.providers.iterator();
        while (it.hasNext()) {
            ((AnalyticsTracker) it.next()).trackEvent(AnalyticsEventType.EVENT_ACTION_TRANSACTION_UPDATED, mapTransactionParams, null, getSourceInfo());
        }
    }

    /**
     * Stores the list in the superclass and in this field. The field keeps the caller's list
     * reference, so later changes to that list show up in the next tracking loop.
     */
    @Override
    public void setProviders(List list) {
        Intrinsics.checkNotNullParameter(list, "providers");
        super.setProviders(list);
        this.providers = list;
    }
}
