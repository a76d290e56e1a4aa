/*
 * Enumerates analytics identifiers, each constant carrying one fixed string that getValue returns
 * through the AnalyticEventName interface. The constants fall into three name-prefixed groups:
 * action names, parameter keys and parameter values. getValue exposes the string, not the constant
 * name, so renaming a constant leaves its value alone, while editing a string changes what every
 * caller receives.
 */
package app.core;


import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
public enum AnalyticsEventType implements AnalyticEventName {
    /**
     * Action strings are title-case phrases; download-success is the one hyphenated lower-case
     * exception.
     */
    EVENT_ACTION_ASSET_LICENSED("Asset Licensed"),
    EVENT_ACTION_DOWNLOAD_SUCCESS("download-success"),
    EVENT_ACTION_ORDER_COMPLETED("Order Completed"),
    EVENT_ACTION_PRODUCT_ACTIVATED("Product Activated"),
    EVENT_ACTION_PRODUCTS_SEARCHED("Products Searched"),
    EVENT_ACTION_SELECTED("Selected"),
    EVENT_ACTION_TRANSACTION_UPDATED("Transaction Updated"),
    EVENT_ACTION_WISHLIST_CREATED("Wishlist Created"),
    EVENT_ACTION_WISHLIST_DELETED("Wishlist Deleted"),
    EVENT_ACTION_WISHLIST_PRODUCT_ADDED("Product Added to Wishlist"),
    EVENT_ACTION_WISHLIST_PRODUCT_REMOVED("Product Removed from Wishlist"),
    EVENT_ACTION_WISHLIST_RENAMED("Wishlist Renamed"),
    EVENT_ACTION_PRODUCT_SHARED("Product Shared"),
    /**
     * Parameter keys are mostly snake_case, but eventValue and searchContext are camelCase, so the
     * string's style cannot be inferred from the constant name.
     */
    EVENT_PARAM_AFFILIATION("affiliation"),
    EVENT_PARAM_APP_STORE_PRODUCT_ID("appstore_product_id"),
    EVENT_PARAM_AUTO_COMPLETE("auto_complete"),
    EVENT_PARAM_CATEGORY("category"),
    EVENT_PARAM_COLOR("color"),
    EVENT_PARAM_CONSUMER_ID("consumer_id"),
    EVENT_PARAM_CONTRIBUTOR("contributor"),
    EVENT_PARAM_CONTRIBUTOR_LOCATION("contributor_location"),
    EVENT_PARAM_CONTRIBUTOR_NAME("contributor_name"),
    EVENT_PARAM_COUNT("count"),
    EVENT_PARAM_CURRENT_PAGE("current_page"),
    EVENT_PARAM_DURATION("duration"),
    EVENT_PARAM_EDITORIAL_ACKNOWLEDGEMENT("editorial_acknowledgement"),
    EVENT_PARAM_EVENT_VALUE("eventValue"),
    EVENT_PARAM_EXCLUDE_KEYWORDS("exclude_keywords"),
    EVENT_PARAM_FILE_TYPE("file_type"),
    EVENT_PARAM_FILTERED("filtered"),
    EVENT_PARAM_FPS("fps"),
    EVENT_PARAM_IMAGE_TYPE("image_type"),
    EVENT_PARAM_IS_COMP("is_comp"),
    EVENT_PARAM_IS_REDOWNLOAD("is_redownload"),
    EVENT_PARAM_LICENSE_TYPE("license_type"),
    EVENT_PARAM_LIST_TYPE("list_type"),
    EVENT_PARAM_SHARE_VIA("share_via"),
    EVENT_PARAM_MEDIA_ID("media_id"),
    EVENT_PARAM_MEDIA_SIZE("media_size"),
    EVENT_PARAM_MIN_HEIGHT("min_height"),
    EVENT_PARAM_MIN_WIDTH("min_width"),
    EVENT_PARAM_MODEL("model"),
    EVENT_PARAM_MODEL_RELEASED("model_released"),
    EVENT_PARAM_NAME("name"),
    EVENT_PARAM_ORDER_ID("order_id"),
    EVENT_PARAM_ORIENTATION("orientation"),
    EVENT_PARAM_PACKAGE_NAME("package_name"),
    EVENT_PARAM_PARAMS("params"),
    EVENT_PARAM_PEOPLE_AGE("people_age"),
    EVENT_PARAM_PEOPLE_ETHNICITY("people_ethnicity"),
    EVENT_PARAM_PEOPLE_GENDER("people_gender"),
    EVENT_PARAM_PEOPLE_NUMBER("people_number"),
    EVENT_PARAM_PRICE("price"),
    EVENT_PARAM_PRODUCT_ID("product_id"),
    EVENT_PARAM_PRODUCTS("products"),
    EVENT_PARAM_PURCHASE_TIME("purchase_time"),
    EVENT_PARAM_PURCHASE_TOKEN("purchase_token"),
    EVENT_PARAM_QUANTITY("quantity"),
    EVENT_PARAM_QUERY("query"),
    EVENT_PARAM_RECEIPT("receipt"),
    EVENT_PARAM_RESOLUTION("resolution"),
    EVENT_PARAM_REVENUE("revenue"),
    EVENT_PARAM_SAFE_SEARCH("safe_search"),
    EVENT_PARAM_SEARCH_CONTEXT("searchContext"),
    EVENT_PARAM_SKU("sku"),
    EVENT_PARAM_SORT("sort"),
    EVENT_PARAM_SUBSCRIPTION_ID("subscription_id"),
    EVENT_PARAM_TERMS("terms"),
    EVENT_PARAM_TOTAL_PAGES("total_pages"),
    EVENT_PARAM_TRANSACTION_ID("transaction_id"),
    EVENT_PARAM_TRANSACTION_STATE("transaction_state"),
    EVENT_PARAM_TYPE("type"),
    EVENT_PARAM_USAGE("usage"),
    EVENT_PARAM_WISHLIST_ID("wishlist_id"),
    EVENT_PARAM_WISHLIST_NAME("wishlist_name"),
    /**
     * Value strings are camelCase or single words and need not echo the constant: GALLERY maps to
     * photoGallery and PLAY_STORE to playstore. Across all three groups, no two constants share a
     * string.
     */
    EVENT_PARAM_VALUE_ASSET("asset"),
    EVENT_PARAM_VALUE_CAMERA("camera"),
    EVENT_PARAM_VALUE_CLEAR_RECENT_MEDIA("clearRecentMedia"),
    EVENT_PARAM_VALUE_FAILED("failed"),
    EVENT_PARAM_VALUE_FEATURED_WISHLIST("featuredWishlist"),
    EVENT_PARAM_VALUE_GALLERY("photoGallery"),
    EVENT_PARAM_VALUE_HOME_SCREEN_SEARCH("homeScreenSearch"),
    EVENT_PARAM_VALUE_IMAGE_ID("imageId"),
    EVENT_PARAM_VALUE_KEYWORD("keyword"),
    EVENT_PARAM_VALUE_LICENSING("licensing"),
    EVENT_PARAM_VALUE_PLAY_STORE("playstore"),
    EVENT_PARAM_VALUE_PRODUCT("product"),
    EVENT_PARAM_VALUE_PURCHASED("purchased"),
    EVENT_PARAM_VALUE_RECENTLY_LICENSED_PRODUCT("recentlyLicensedProduct"),
    EVENT_PARAM_VALUE_RECENTLY_VIEWED_PRODUCT("recentlyViewedProduct"),
    EVENT_PARAM_VALUE_RECENT_WISHLIST("recentWishlist"),
    EVENT_PARAM_VALUE_RELATED_PRODUCT("relatedProduct"),
    EVENT_PARAM_VALUE_REMOVE_SEARCH_FILTER_PILL("removeSearchFilterPill"),
    EVENT_PARAM_VALUE_SAME_MODEL_PRODUCT("sameModelProduct"),
    EVENT_PARAM_VALUE_SEARCH_RESULT("searchResult"),
    EVENT_PARAM_VALUE_SIMILAR_PRODUCT("similarProduct"),
    EVENT_PARAM_VALUE_VIDEO_ID("videoId");

    /**
     * Built once from values(), so the entries follow declaration order. Reordering constants
     * changes that order and each constant's ordinal.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once by the constructor and never reassigned.
     */
    private final String eventType;

    AnalyticsEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Returns the cached list rather than the fresh array copy that values() builds on each call.
     */
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override // AnalyticEventName
    public String getValue() {
        return eventType;
    }
}
