/*
 * Each constant carries two labels, a title-case native name and a snake-case web name, served
 * through the ScreenName getters. The two are written out separately, not derived from the
 * constant, e.g. COLLECTIONS_DETAIL reports "Collection Detail" and "collection_detail".
 */
package app.core

/**
 * The app's screens as analytics names them: the name reported for the native screen and the page
 * type a web tracker records for it.
 */
enum class AnalyticsScreen(
    private val nativeScreenName: String,
    private val webPageName: String
) : ScreenName {
    ACKNOWLEDGEMENTS("Acknowledgements", "acknowledgements"),
    ASSET_DETAILS("Asset Details", "asset_details"),
    ASSET_DOWNLOAD("Asset Download", "asset_download"),
    CATEGORIES("Categories", "categories"),
    COLLECTIONS("Collections", "collections"),
    COLLECTIONS_DETAIL("Collection Detail", "collection_detail"),
    DISCOVER("Discover", "discover"),
    FEATURED_COLLECTIONS("Featured Collections", "featured_collections"),
    LICENSE_HISTORY("License History", "license_history"),
    MORE("More", "more"),
    PLANS("Plans", "plans"),
    RECENT_ACTIVITY("Recent Activity", "recent_activity"),
    SEARCH_FILTERS("Search Filters", "search_filters"),
    SEARCH_OVERVIEW("Search Overview", "search_overview"),
    SEARCH_RESULTS("Search Results", "search_results"),
    SIMILAR_IMAGES("Similar Images", "similar_images");

    /**
     * The properties are private, so Kotlin generates no getters of its own to clash with these
     * overrides.
     */
    override fun getNativeScreenName(): String = nativeScreenName

    override fun getWebPageName(): String = webPageName
}
