/*
 * Builds the key/value maps attached to analytics events for purchases, in-app transactions,
 * licensing, wishlists, search, sharing and screen labels. Each method reads one domain object,
 * looks up its keys from the TrackingEvent and AnalyticsEventType enums through getValue, and
 * stores raw fields or enum names under them. licensingErrorParams and licenseParams reuse
 * licensedContentParams, and searchParams nests maps three levels deep. Nullable inputs mostly
 * become null values rather than missing keys, except where a method checks for null first, as
 * wishlistParams does.
 */
package app.core;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.Purchase;
import com.miririx.common.interfaces.NamedEnum;
import com.miririx.consumer.models.ImageDownloadInfo;
import com.miririx.consumer.models.VideoDownloadInfo;
import com.miririx.ui.enums.AgeEnum;
import com.miririx.ui.enums.EthnicityEnum;
import com.miririx.ui.enums.FilterColorEnum;
import com.miririx.ui.enums.FilterFpsEnum;
import com.miririx.ui.enums.FilterGenderEnum;
import com.miririx.ui.enums.FilterImageTypeEnum;
import com.miririx.ui.enums.FilterLicenseTypeEnum;
import com.miririx.ui.enums.FilterOrientationEnum;
import com.miririx.ui.enums.FilterResolutionEnum;
import com.miririx.ui.enums.FilterSortByEnum;
import com.miririx.ui.enums.LicenseTypeEnum;
import com.miririx.ui.enums.MediaTypeEnum;
import com.miririx.ui.models.Category;
import com.miririx.ui.models.ImageFilterOptions;
import com.miririx.ui.models.LicensedContent;
import com.miririx.ui.models.Media2;
import com.miririx.ui.models.MyCollection;
import com.miririx.ui.models.Range;
import com.miririx.ui.models.SearchFilters;
import com.miririx.ui.models.VideoFilterOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields; each method builds a new map per call. Most return mutable maps (HashMap or
 * mutableMapOf), but homeSearchParams and removeSearchFilterParams use single-pair mapOf, whose
 * result is read-only.
 */
public class EventParamsBuilder extends EventTracker {

    /**
     * Three-entry map of the status value, the store SKU and the error code's enum name;
     * checkNotNullParameter throws for any null argument before the map is built.
     */
    public Map purchaseErrorParams(AnalyticEventName status, String sku, PurchaseError e) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(sku, "sku");
        Intrinsics.checkNotNullParameter(e, "e");
        Map<String, Object> params = new HashMap();
        params.put(TrackingEvent.EVENT_PARAM_STATUS.getValue(), status.getValue());
        params.put(AnalyticsEventType.EVENT_PARAM_APP_STORE_PRODUCT_ID.getValue(), sku);
        params.put(TrackingEvent.EVENT_PARAM_ERROR.getValue(), e.getCode().name());
        return params;
    }

    /**
     * Flattens a Play Billing Purchase and its IapTransaction into one map: order, package, time
     * and token come from the Purchase, while revenue and the single product entry come from the
     * transaction's product.
     */
    public Map purchaseParams(AnalyticEventName status, IapTransaction transaction, Purchase purchase) {
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        Map<String, Object> params = new HashMap();
        String value = AnalyticsEventType.EVENT_PARAM_APP_STORE_PRODUCT_ID.getValue();
        List<String> products = purchase.getProducts();
        Intrinsics.checkNotNullExpressionValue(products, "getProducts(...)");
        // getProducts can list several product IDs; only the first is recorded, and an empty list
        // yields a null value rather than an exception.
        params.put(value, CollectionsKt.firstOrNull(products));
        params.put(AnalyticsEventType.EVENT_PARAM_ORDER_ID.getValue(), purchase.getOrderId());
        params.put(AnalyticsEventType.EVENT_PARAM_PACKAGE_NAME.getValue(), purchase.getPackageName());
        params.put(AnalyticsEventType.EVENT_PARAM_PURCHASE_TIME.getValue(), purchase.getPurchaseTime());
        params.put(AnalyticsEventType.EVENT_PARAM_PURCHASE_TOKEN.getValue(), purchase.getPurchaseToken());
        params.put(TrackingEvent.EVENT_PARAM_STATUS.getValue(), status.getValue());
        String str = AnalyticsEventType.EVENT_PARAM_REVENUE.getValue();
        Map<String, Float> prices = transaction.getIapProduct().getSstkProduct().getPrices();
        Float price = null;
        // Revenue is read only from the "USD" entry; a missing price map, or a product with no USD
        // price, records null rather than zero.
        Float f = prices != null ? prices.get("USD") : null;
        params.put(str, f);
        String str3 = AnalyticsEventType.EVENT_PARAM_PRODUCTS.getValue();
        // The products entry is an array holding one map of six pairs, so each purchase reports
        // exactly one product line.
        Pair[] pairArr = new Pair[6];
        String str4 = AnalyticsEventType.EVENT_PARAM_PRODUCT_ID.getValue();
        String name = transaction.getIapProduct().getSstkProduct().getName();
        // Product ID and name both carry the product's name; the store product ID goes under the
        // SKU key instead.
        pairArr[0] = TuplesKt.to(str4, name);
        pairArr[1] = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_SKU.getValue(), transaction.getIapProduct().getProductDetails().getProductId());
        pairArr[2] = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_PRODUCT.getValue());

        pairArr[3] = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_NAME.getValue(), transaction.getIapProduct().getSstkProduct().getName());

        String str5 = AnalyticsEventType.EVENT_PARAM_PRICE.getValue();
        // Price repeats the revenue lookup on the same map, so it is null exactly when revenue is
        // null.
        Map<String, Float> prices2 = transaction.getIapProduct().getSstkProduct().getPrices();
        if (prices2 != null) {
            price = (Float) prices2.get("USD");
        }


        pairArr[4] = TuplesKt.to(str5, price);

        // Quantity is fixed at 1 for every purchase.
        pairArr[5] = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_QUANTITY.getValue(), 1);
        Map productMap = MapsKt.mapOf(pairArr);
        params.put(str3, new Map[]{productMap});

        return params;
    }

    /**
     * Nests one inner map under the event-value key holding the media ID, the type name (null when
     * the item has no type) and an is-comp flag that is always true.
     */
    public Map mediaItemParams(Media2 mediaItem) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        String str = AnalyticsEventType.EVENT_PARAM_EVENT_VALUE.getValue();
        String id = mediaItem.getId();
        String str2 = TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue();
        MediaTypeEnum type = mediaItem.getType();
        return MapsKt.mutableMapOf(TuplesKt.to(str, MapsKt.mapOf(TuplesKt.to(AnalyticsEventType.EVENT_PARAM_MEDIA_ID.getValue(), id), TuplesKt.to(str2, type != null ? type.getName() : null), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_IS_COMP.getValue(), Boolean.TRUE))));
    }

    /**
     * Shared base for the licensing events: the media ID goes under both product ID and SKU, each
     * nullable enum becomes its name or null, and the map is mutable so callers can add keys. It
     * does not check content itself, so a null content fails with a NullPointerException at the
     * first getter.
     */
    public final Map licensedContentParams(LicensedContent content, boolean ecommerce) {
        Pair pair = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_PRODUCT_ID.getValue(), content.getMediaId());
        Pair pair2 = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_SKU.getValue(), content.getMediaId());
        String str = TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue();
        MediaTypeEnum mediaType = content.getMediaType();
        Pair pair3 = TuplesKt.to(str, mediaType != null ? mediaType.getName() : null);
        Pair pair4 = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_ASSET.getValue());
        String str2 = AnalyticsEventType.EVENT_PARAM_MEDIA_SIZE.getValue();
        NamedEnum mediaSize = content.getMediaSize();
        Pair pair5 = TuplesKt.to(str2, mediaSize != null ? mediaSize.getName() : null);
        String str3 = AnalyticsEventType.EVENT_PARAM_FILE_TYPE.getValue();
        NamedEnum mediaFormat = content.getMediaFormat();
        Pair pair6 = TuplesKt.to(str3, mediaFormat != null ? mediaFormat.getName() : null);
        String str4 = AnalyticsEventType.EVENT_PARAM_LICENSE_TYPE.getValue();
        LicenseTypeEnum licenseType = content.getLicenseType();
        Pair pair7 = TuplesKt.to(str4, licenseType != null ? licenseType.getName() : null);
        Pair pair8 = TuplesKt.to(AnalyticsEventType.EVENT_PARAM_IS_REDOWNLOAD.getValue(), content.isRedownload());
        Map map = MapsKt.mutableMapOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8);
        // Affiliation is added only for e-commerce events, with the Play Store value; otherwise
        // the key is absent rather than null.
        if (ecommerce) {
            map.put(AnalyticsEventType.EVENT_PARAM_AFFILIATION.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_PLAY_STORE.getValue());
        }
        return map;
    }

    public Map licensingErrorParams(LicensedContent license, boolean ecommerce, Throwable tr) {
        Intrinsics.checkNotNullParameter(license, "license");
        Intrinsics.checkNotNullParameter(tr, "tr");
        // Starts from the mutable license map, so the source type and error can be added in place.
        Map params = licensedContentParams(license, ecommerce);
        params.put(TrackingEvent.EVENT_PARAM_SOURCE_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_LICENSING.getValue());
        // A throwable without a message stores null under the error key.
        params.put(TrackingEvent.EVENT_PARAM_ERROR.getValue(), tr.getMessage());
        return params;
    }

    /**
     * Null-checked pass-through to licensedContentParams, giving eight entries, or nine when
     * ecommerce is true.
     */
    public Map licenseParams(LicensedContent license, boolean ecommerce) {
        Intrinsics.checkNotNullParameter(license, "license");
        return licensedContentParams(license, ecommerce);
    }

    /**
     * Only collectionId is required. Category is always put, even when null, while name, asset IDs
     * and count are added only when non-null, so absent values leave their keys out entirely.
     */
    public Map wishlistParams(String collectionId, String category, String name, List assetIds, Integer count) {
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        HashMap map = new HashMap();
        map.put(AnalyticsEventType.EVENT_PARAM_WISHLIST_ID.getValue(), collectionId);
        map.put(AnalyticsEventType.EVENT_PARAM_CATEGORY.getValue(), category);
        if (name != null) {
            map.put(AnalyticsEventType.EVENT_PARAM_WISHLIST_NAME.getValue(), name);
        }
        if (assetIds != null) {
            // The whole asset ID list is stored under both product ID and SKU, and the list type
            // is marked as asset only when IDs are given; an empty list still counts as present.
            map.put(AnalyticsEventType.EVENT_PARAM_PRODUCT_ID.getValue(), assetIds);
            map.put(AnalyticsEventType.EVENT_PARAM_SKU.getValue(), assetIds);
            map.put(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_ASSET.getValue());
        }
        if (count != null) {
            // Unboxed and boxed again, so the map holds an Integer equal to count.
            int intValue = count.intValue();
            map.put(AnalyticsEventType.EVENT_PARAM_COUNT.getValue(), intValue);
        }
        return map;
    }

    /**
     * One-entry map labelling a search started from the home screen.
     */
    public Map homeSearchParams() {
        return MapsKt.mapOf(TuplesKt.to(TrackingEvent.EVENT_PARAM_EVENT_LABEL.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_HOME_SCREEN_SEARCH.getValue()));
    }

    /**
     * Describes an in-app transaction's state: store product ID, transaction ID, progress name,
     * the product name under both product ID and SKU, and optional receipt, order ID and
     * subscription ID. Media fields are added only for image or video download info, and the error
     * only when one is given.
     */
    public Map transactionParams(IapTransaction transaction, IapException error) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Map<String, Object> params = new HashMap();
        params.put(AnalyticsEventType.EVENT_PARAM_APP_STORE_PRODUCT_ID.getValue(), transaction.getIapProduct().getProductDetails().getProductId());
        params.put(AnalyticsEventType.EVENT_PARAM_TRANSACTION_ID.getValue(), transaction.getId());
        // Progress is recorded by its enum constant name.
        params.put(AnalyticsEventType.EVENT_PARAM_TRANSACTION_STATE.getValue(), transaction.getProgress().name());
        params.put(AnalyticsEventType.EVENT_PARAM_PRODUCT_ID.getValue(), transaction.getIapProduct().getSstkProduct().getName());
        params.put(AnalyticsEventType.EVENT_PARAM_SKU.getValue(), transaction.getIapProduct().getSstkProduct().getName());
        params.put(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_PRODUCT.getValue());
        String str = AnalyticsEventType.EVENT_PARAM_RECEIPT.getValue();
        // hasReceipt guards getReceipt, so a transaction without a receipt records null without
        // calling the getter; the order ID and subscription ID below follow the same pattern.
        String str2 = transaction.hasReceipt() ? transaction.getReceipt() : null;
        params.put(str, str2);
        String str3 = AnalyticsEventType.EVENT_PARAM_ORDER_ID.getValue();
        String orderId2 = transaction.hasOrderId() ? transaction.getOrderId() : null;
        params.put(str3, orderId2);
        String str4 = AnalyticsEventType.EVENT_PARAM_SUBSCRIPTION_ID.getValue();
        String id = transaction.hasSubscription() ? transaction.getSubscription().getId() : null;
        params.put(str4, id);
        DownloadInfo downloadInfo = transaction.getMediaDownloadInfo();
        // Image and video downloads each add the same five keys from their own getters; any other
        // download info type, or null, adds no media keys, since instanceof is false for null.
        if (downloadInfo instanceof ImageDownloadInfo) {
            params.put(TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue(), MediaTypeEnum.IMAGE.getName());
            params.put(AnalyticsEventType.EVENT_PARAM_MEDIA_ID.getValue(), ((ImageDownloadInfo) transaction.getMediaDownloadInfo()).getImageId());
            params.put(AnalyticsEventType.EVENT_PARAM_MEDIA_SIZE.getValue(), ((ImageDownloadInfo) transaction.getMediaDownloadInfo()).getImageSizeType().getName());
            params.put(AnalyticsEventType.EVENT_PARAM_FILE_TYPE.getValue(), ((ImageDownloadInfo) transaction.getMediaDownloadInfo()).getImageFileType().getName());
            params.put(AnalyticsEventType.EVENT_PARAM_EDITORIAL_ACKNOWLEDGEMENT.getValue(), ((ImageDownloadInfo) transaction.getMediaDownloadInfo()).isEditorialUseAcknowledged());
        } else if (downloadInfo instanceof VideoDownloadInfo) {
            params.put(TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue(), MediaTypeEnum.VIDEO.getName());
            params.put(AnalyticsEventType.EVENT_PARAM_MEDIA_ID.getValue(), ((VideoDownloadInfo) transaction.getMediaDownloadInfo()).getVideoId());
            params.put(AnalyticsEventType.EVENT_PARAM_MEDIA_SIZE.getValue(), ((VideoDownloadInfo) transaction.getMediaDownloadInfo()).getVideoSizeType().getName());
            params.put(AnalyticsEventType.EVENT_PARAM_FILE_TYPE.getValue(), ((VideoDownloadInfo) transaction.getMediaDownloadInfo()).getVideoFileType().getName());
            params.put(AnalyticsEventType.EVENT_PARAM_EDITORIAL_ACKNOWLEDGEMENT.getValue(), ((VideoDownloadInfo) transaction.getMediaDownloadInfo()).isEditorialUseAcknowledged());
        }
        if (transaction.hasSubscription()) {
            String str5 = AnalyticsEventType.EVENT_PARAM_SUBSCRIPTION_ID.getValue();
            params.put(str5, transaction.getSubscription().getId());
        }
        if (error != null) {
            // describe supplies the error text; with no error the key is absent.
            params.put(TrackingEvent.EVENT_PARAM_ERROR.getValue(), error.describe());
        }
        return params;
    }

    /**
     * Narrower variant of transactionParams: it keeps the product, receipt and order fields and
     * only the media type, with no transaction ID, state, subscription or media details.
     */
    public Map transactionTypeParams(IapTransaction transaction, IapException error) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        Map<String, Object> params = new HashMap();
        params.put(AnalyticsEventType.EVENT_PARAM_PRODUCT_ID.getValue(), transaction.getIapProduct().getSstkProduct().getName());
        params.put(AnalyticsEventType.EVENT_PARAM_SKU.getValue(), transaction.getIapProduct().getSstkProduct().getName());
        params.put(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_PRODUCT.getValue());
        params.put(AnalyticsEventType.EVENT_PARAM_APP_STORE_PRODUCT_ID.getValue(), transaction.getIapProduct().getProductDetails().getProductId());
        String str = AnalyticsEventType.EVENT_PARAM_RECEIPT.getValue();
        String receipt = transaction.hasReceipt() ? transaction.getReceipt() : null;
        params.put(str, receipt);

        String str3 = AnalyticsEventType.EVENT_PARAM_ORDER_ID.getValue();
        String orderId2 = transaction.hasOrderId() ? transaction.getOrderId() : null;
        params.put(str3, orderId2);
        String str5 = TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue();
        DownloadInfo downloadInfo = transaction.getMediaDownloadInfo();
        // Media type stays null for anything other than image or video download info, but here the
        // key is always present.
        String name = null;
        if (downloadInfo instanceof ImageDownloadInfo) {
            name = MediaTypeEnum.IMAGE.getName();
        } else if (downloadInfo instanceof VideoDownloadInfo) {
            name = MediaTypeEnum.VIDEO.getName();
        }

        params.put(str5, name);
        if (error != null) {
            params.put(TrackingEvent.EVENT_PARAM_ERROR.getValue(), error.describe());
        }
        return params;
    }

    public Map recentCollectionParams(MyCollection collection) {
        Intrinsics.checkNotNullParameter(collection, "collection");
        Map<String, Object> params = new HashMap();
        params.put(AnalyticsEventType.EVENT_PARAM_WISHLIST_ID.getValue(), collection.getId());
        params.put(AnalyticsEventType.EVENT_PARAM_WISHLIST_NAME.getValue(), collection.getName());
        // Category is the literal "folders" for every recent collection, stored next to the
        // collection's ID, its name and the recent-wishlist label.
        params.put(AnalyticsEventType.EVENT_PARAM_CATEGORY.getValue(), "folders");
        params.put(TrackingEvent.EVENT_PARAM_EVENT_LABEL.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_RECENT_WISHLIST.getValue());
        return params;
    }

    public Map clearRecentMediaParams(MediaTypeEnum mediaType) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        // Two-entry map holding the clear-recent-media label and the media type's name.
        return MapsKt.mutableMapOf(TuplesKt.to(TrackingEvent.EVENT_PARAM_EVENT_LABEL.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_CLEAR_RECENT_MEDIA.getValue()), TuplesKt.to(TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue(), mediaType.getName()));
    }

    /**
     * Builds three levels: the result holds the query and a search context, and the context holds
     * the type, a one-element terms array, the media type and a params map of filter values.
     * Filters add common keys when present, then image- or video-specific keys chosen by runtime
     * type.
     */
    public Map searchParams(MediaTypeEnum mediaType, String type, String term, SearchFilters filterOptions, boolean autoComplete) {
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(type, "type");
        // term is not null-checked; a null term is stored as null in both the query and the terms
        // array.
        Map<String, Object> result = MapsKt.mutableMapOf(TuplesKt.to(AnalyticsEventType.EVENT_PARAM_QUERY.getValue(), term));

        Map<String, Object> searchContext = MapsKt.mutableMapOf(TuplesKt.to(AnalyticsEventType.EVENT_PARAM_TYPE.getValue(), type), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_TERMS.getValue(), new String[]{term}), TuplesKt.to(TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue(), mediaType.getName()));
        // Filtered starts false and is replaced only for image or video filter options, so a null
        // filter or a plain SearchFilters records false.
        Map<String, Object> params = MapsKt.mutableMapOf(TuplesKt.to(AnalyticsEventType.EVENT_PARAM_AUTO_COMPLETE.getValue(), autoComplete), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_FILTERED.getValue(), false));

        if (filterOptions != null) {
            String str = AnalyticsEventType.EVENT_PARAM_CATEGORY.getValue();
            List categories = filterOptions.getCategories();
            String id = null;
            // Only the first category's ID is recorded; a null or empty category list gives null.
            if (categories != null) {
                Category category = (Category) CollectionsKt.firstOrNull(categories);
                if (category != null) {
                    id = category.getId();
                }
            }
            params.put(str, id);
            // These common keys are put even when their values are null, so any non-null filter
            // yields all seven of them.
            params.put(AnalyticsEventType.EVENT_PARAM_CONTRIBUTOR.getValue(), filterOptions.getContributor());
            params.put(AnalyticsEventType.EVENT_PARAM_MODEL_RELEASED.getValue(), filterOptions.isModelReleased());
            String str2 = AnalyticsEventType.EVENT_PARAM_USAGE.getValue();
            FilterLicenseTypeEnum licenseType = filterOptions.getLicenseType();
            params.put(str2, licenseType != null ? licenseType.getName() : null);
            params.put(AnalyticsEventType.EVENT_PARAM_MODEL.getValue(), filterOptions.getModel());
            String str3 = AnalyticsEventType.EVENT_PARAM_SORT.getValue();
            FilterSortByEnum sortBy = filterOptions.getSortBy();
            params.put(str3, sortBy != null ? sortBy.getName() : null);
            params.put(AnalyticsEventType.EVENT_PARAM_EXCLUDE_KEYWORDS.getValue(), filterOptions.getExcludeKeywords());
        }

        if (filterOptions instanceof ImageFilterOptions) {
            ImageFilterOptions.Companion companion = ImageFilterOptions.Companion;
            ImageFilterOptions imageFilterOptions = (ImageFilterOptions) filterOptions;
            // Filtered is the negation of isDefault2, so options left at their defaults record
            // false and any change records true.
            params.put(AnalyticsEventType.EVENT_PARAM_FILTERED.getValue(), !companion.isDefault2(imageFilterOptions));
            params.put(AnalyticsEventType.EVENT_PARAM_SAFE_SEARCH.getValue(), imageFilterOptions.isSafeSearch());
            String str4 = AnalyticsEventType.EVENT_PARAM_IMAGE_TYPE.getValue();
            Iterable imageType = imageFilterOptions.getImageType();
            List list = null;
            if (imageType != null) {
                // Maps each image type to its name in iteration order; collectionSizeOrDefault
                // sizes the list from the collection's size, or 10 when the iterable is not a
                // collection. A null image type set stores null, not an empty list.
                list = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageType, 10));

                for (FilterImageTypeEnum filterImageTypeEnum : (Iterable<FilterImageTypeEnum>) imageType) {
                    list.add(filterImageTypeEnum.getName());
                }

            }
            params.put(str4, list);
            String str5 = AnalyticsEventType.EVENT_PARAM_ORIENTATION.getValue();
            FilterOrientationEnum orientation = imageFilterOptions.getOrientation();
            params.put(str5, orientation != null ? orientation.getName() : null);
            String str6 = AnalyticsEventType.EVENT_PARAM_COLOR.getValue();
            FilterColorEnum color = imageFilterOptions.getColor();
            params.put(str6, color != null ? color.getName() : null);

            // Country list, minimum height and width, and people number are stored as returned,
            // without conversion.
            params.put(AnalyticsEventType.EVENT_PARAM_CONTRIBUTOR_LOCATION.getValue(), imageFilterOptions.getContributorCountries());
            params.put(AnalyticsEventType.EVENT_PARAM_MIN_HEIGHT.getValue(), imageFilterOptions.getMinHeight());
            params.put(AnalyticsEventType.EVENT_PARAM_MIN_WIDTH.getValue(), imageFilterOptions.getMinWidth());
            String str7 = AnalyticsEventType.EVENT_PARAM_PEOPLE_AGE.getValue();
            AgeEnum peopleAge = imageFilterOptions.getPeopleAge();
            params.put(str7, peopleAge != null ? peopleAge.getName() : null);
            String str8 = AnalyticsEventType.EVENT_PARAM_PEOPLE_ETHNICITY.getValue();
            EthnicityEnum peopleEthnicity = imageFilterOptions.getPeopleEthnicity();
            params.put(str8, peopleEthnicity != null ? peopleEthnicity.getName() : null);
            String str9 = AnalyticsEventType.EVENT_PARAM_PEOPLE_GENDER.getValue();
            FilterGenderEnum peopleGender = imageFilterOptions.getPeopleGender();
            params.put(str9, peopleGender != null ? peopleGender.getName() : null);
            params.put(AnalyticsEventType.EVENT_PARAM_PEOPLE_NUMBER.getValue(), imageFilterOptions.getPeopleNumber());
        } else if (filterOptions instanceof VideoFilterOptions) {
            VideoFilterOptions.Companion companion = VideoFilterOptions.Companion;
            VideoFilterOptions videoFilter = (VideoFilterOptions) filterOptions;
            // Video options use isDefault rather than isDefault2 for the filtered flag, with the
            // same negation.
            params.put(AnalyticsEventType.EVENT_PARAM_FILTERED.getValue(), !companion.isDefault(videoFilter));
            String str1 = AnalyticsEventType.EVENT_PARAM_RESOLUTION.getValue();
            FilterResolutionEnum resolution = videoFilter.getResolution();
            params.put(str1, resolution != null ? resolution.getName() : null);
            String str2 = AnalyticsEventType.EVENT_PARAM_FPS.getValue();
            FilterFpsEnum fps = videoFilter.getFps();
            params.put(str2, fps != null ? fps.getName() : null);
            String str3 = AnalyticsEventType.EVENT_PARAM_DURATION.getValue();
            Range duration = videoFilter.getDuration();
            // Duration is recorded through Range.toString, so its text follows that method's
            // format.
            params.put(str3, duration != null ? duration.toString() : null);
            params.put(AnalyticsEventType.EVENT_PARAM_CONTRIBUTOR_NAME.getValue(), videoFilter.getContributorName());
        }

        // params is nested by reference, giving result, then search context, then params.
        searchContext.put(AnalyticsEventType.EVENT_PARAM_PARAMS.getValue(), params);
        result.put(AnalyticsEventType.EVENT_PARAM_SEARCH_CONTEXT.getValue(), searchContext);

        return result;
    }

    public Map removeSearchFilterParams() {
        // One-entry map labelling removal of a search filter pill.
        return MapsKt.mapOf(TuplesKt.to(TrackingEvent.EVENT_PARAM_EVENT_LABEL.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_REMOVE_SEARCH_FILTER_PILL.getValue()));
    }

    /**
     * Labels a tap on a search result: the media type name or null, the media ID under both
     * product ID and SKU, the asset list type, and the page numbers as Integers, e.g. page 2 of 5
     * stores 2 and 5. The two page numbers are not checked against each other.
     */
    public Map searchResultParams(Media2 mediaItem, int currentPage, int totalPages) {
        Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
        Pair pair = TuplesKt.to(TrackingEvent.EVENT_PARAM_EVENT_LABEL.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_SEARCH_RESULT.getValue());
        String str = TrackingEvent.EVENT_PARAM_MEDIA_TYPE.getValue();
        MediaTypeEnum mediaType = mediaItem.getType();
        return MapsKt.mutableMapOf(pair, TuplesKt.to(str, mediaType != null ? mediaType.getName() : null), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_PRODUCT_ID.getValue(), mediaItem.getId()), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_SKU.getValue(), mediaItem.getId()), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_ASSET.getValue()), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_CURRENT_PAGE.getValue(), Integer.valueOf(currentPage)), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_TOTAL_PAGES.getValue(), Integer.valueOf(totalPages)));
    }

    public Map shareParams(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Share-via holds the package name; count is the string "1" rather than an Integer, and
        // the list type is asset.
        return MapsKt.mutableMapOf(TuplesKt.to(AnalyticsEventType.EVENT_PARAM_SHARE_VIA.getValue(), packageName), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_COUNT.getValue(), "1"), TuplesKt.to(AnalyticsEventType.EVENT_PARAM_LIST_TYPE.getValue(), AnalyticsEventType.EVENT_PARAM_VALUE_ASSET.getValue()));
    }
}
