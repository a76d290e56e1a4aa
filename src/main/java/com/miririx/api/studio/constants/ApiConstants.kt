/*
 * Holds the string building blocks of an HTTP API client: path templates, custom header names,
 * query parameter keys, query parameter values and default include lists. Each URL template begins
 * with a %s slot for the part before the path, and some have more slots for ids or segments,
 * filled in order as String.format would fill them. The query keys use bracketed names such as
 * fields[...], filter[...] and page[...][...], in the style of JSON:API. The PARAM_VALUE_
 * constants are the values placed under those keys, and the two default lists combine some of
 * them. The URL templates are declared var, so any assignment to one at runtime changes the string
 * every later reader of that property sees.
 */
package com.miririx.api.studio.constants

/**
 * Api Constants
 */
object ApiConstants {
    /**
     * Has one slot, for the prefix, and no id, so the resulting path is fixed.
     */
    var URL_AUTOCOMPLETE = "%s/autocomplete"
    /**
     * Has four slots: the prefix, then three path segments after content-type, filled in order.
     * For example, prefix "base" with "a", "b", "c" gives "base/cms-entry/content-type/a/b/c".
     * Passing fewer than four arguments to String.format throws MissingFormatArgumentException.
     */
    var URL_CMS_ENTRY = "%s/cms-entry/content-type/%s/%s/%s"
    var URL_COLLECTIONS = "%s/collections"
    /**
     * The second slot takes a collection id. For example, "base" and "42" give
     * "base/collections/42".
     */
    var URL_COLLECTIONS_ID = "%s/collections/%s"
    /**
     * Also takes the prefix and a collection id, and points at the items relationship of that
     * collection rather than at the collection itself.
     */
    var URL_COLLECTIONS_ID_RELATIONSHIPS_ITEMS = "%s/collections/%s/relationships/items"
    var URL_CONTENT_DIRECTORS_CHOICES = "%s/content-directors-choices"
    var URL_CONTRIBUTOR_AUTOCOMPLETE = "%s/contributor-autocomplete"
    var URL_DOWNLOADS = "%s/downloads"
    var URL_IMAGES_ID = "%s/images/%s"
    var URL_IMAGES_REVERSE_IMAGE_SEARCH = "%s/images/reverse-image-search"
    var URL_IMAGES_SEARCH = "%s/images/search"
    /**
     * The four licensees templates each have only the prefix slot; "current" is literal text, so
     * no licensee id is passed.
     */
    var URL_LICENSEES_CURRENT_ELIGIBILITY = "%s/licensees/current/eligibility"
    var URL_LICENSEES_CURRENT_LICENSE = "%s/licensees/current/license"
    var URL_LICENSEES_CURRENT_REDOWNLOAD = "%s/licensees/current/redownload"
    var URL_LICENSEES_CURRENT_RELICENSE = "%s/licensees/current/relicense"
    var URL_ORDERS = "%s/orders"
    /**
     * The id slot comes second, after the prefix, in this template and in the checkout template
     * below.
     */
    var URL_ORDERS_ID = "%s/orders/%s"
    var URL_ORDERS_ID_CHECKOUT = "%s/orders/%s/checkout"

    var URL_PRODUCTS = "%s/products"
    var URL_SEARCH = "%s/search"
    var URL_USER_COLLECTIONS = "%s/user/collections"
    var URL_USER_LICENSES = "%s/user/licenses"
    var URL_USER_RECENT_SEARCHES = "%s/user/recent-searches"
    /**
     * Nests the clear action under the same recent-searches path used by the template above.
     */
    var URL_USER_RECENT_SEARCHES_CLEAR = "%s/user/recent-searches/clear"
    var URL_USER_SUBSCRIPTIONS = "%s/user/subscriptions"
    var URL_USER_TERMS_OF_SERVICE = "%s/user/tos"

    /**
     * Mirrors the images id template: prefix first, then the video id.
     */
    var URL_VIDEOS_ID = "%s/videos/%s"
    var URL_VIDEOS_REVERSE_IMAGE_SEARCH = "%s/videos/reverse-image-search"

    // Network Constants
    const val HEADER_X_END_APP_NAME: String = "x-end-app-name"
    /**
     * Header names are all lowercase; HTTP treats header names case-insensitively, so servers
     * match them regardless of case.
     */
    const val HEADER_X_END_APP_VERSION: String = "x-end-app-version"
    const val HEADER_X_END_USER_USER_AGENT: String = "x-end-user-ua"

    // URL Parameters
    const val PARAM_CHANNEL: String = "channel"
    /**
     * Plain keys here are snake_case, while a few below, such as recordActivity and viewAs, are
     * camelCase; each string is sent exactly as written.
     */
    const val PARAM_CONTENT_ID: String = "content_id"
    const val PARAM_CONTENT_PROVIDER: String = "content_provider"
    const val PARAM_CONTENT_TYPE: String = "content_type"
    const val PARAM_COUNTRY: String = "country"
    const val PARAM_DETECT_QUERY_LANGUAGE: String = "detect_query_language"
    const val PARAM_EXPIRING_AFTER: String = "expiring_after"
    /**
     * Each fields[...] key names a resource type inside its brackets, and the brackets are part of
     * the key text itself.
     */
    const val PARAM_FIELDS_CATEGORIES: String = "fields[categories]"
    const val PARAM_FIELDS_CMS_ENTRY: String = "fields[cms-entry]"
    const val PARAM_FIELDS_COLLECTIONS: String = "fields[collections]"
    const val PARAM_FIELDS_COLLECTION_ITEMS: String = "fields[collection-items]"
    const val PARAM_FIELDS_CONTENT_DIRECTORS_CHOICES: String = "fields[content-directors-choices]"
    const val PARAM_FIELDS_CONTRIBUTORS: String = "fields[contributors]"
    const val PARAM_FIELDS_IMAGES: String = "fields[images]"
    const val PARAM_FIELDS_LICENSES: String = "fields[licenses]"
    const val PARAM_FIELDS_MEDIA_ITEMS: String = "fields[media-items]"
    const val PARAM_FIELDS_PRODUCTS: String = "fields[products]"
    const val PARAM_FIELDS_PUBLIC_COLLECTIONS: String = "fields[public-collections]"
    const val PARAM_FIELDS_SUBSCRIPTIONS: String = "fields[subscriptions]"
    const val PARAM_FIELDS_USERS: String = "fields[users]"
    const val PARAM_FIELDS_VIDEOS: String = "fields[videos]"
    /**
     * Each filter[...] key carries one filter name inside the brackets.
     */
    const val PARAM_FILTER_ACTIVITY_TYPE: String = "filter[activity_type]"
    const val PARAM_FILTER_CATEGORIES: String = "filter[categories]"
    const val PARAM_FILTER_CHANNELS: String = "filter[channels]"
    const val PARAM_FILTER_COLOR: String = "filter[color]"
    const val PARAM_FILTER_DEBITABLE: String = "filter[debitable]"
    const val PARAM_FILTER_DURATION: String = "filter[duration]"
    const val PARAM_FILTER_EXCLUDE_KEYWORDS: String = "filter[exclude_keywords]"
    const val PARAM_FILTER_FPS: String = "filter[fps]"
    const val PARAM_FILTER_GROUP_ID: String = "filter[group_id]"
    const val PARAM_FILTER_HEIGHT_FROM: String = "filter[height_from]"
    const val PARAM_FILTER_IMAGE_TYPE: String = "filter[image_type]"
    const val PARAM_FILTER_IS_ADULT_CONTENT: String = "filter[is_adult_content]"
    const val PARAM_FILTER_IS_MODEL_RELEASED: String = "filter[is_model_released]"
    const val PARAM_FILTER_LICENSEE_TYPE: String = "filter[licensee_type]"
    const val PARAM_FILTER_LICENSES: String = "filter[licenses]"
    const val PARAM_FILTER_MEDIA_ID: String = "filter[media_id]"
    const val PARAM_FILTER_MEDIA_TYPE: String = "filter[media_type]"
    const val PARAM_FILTER_MODEL_RELEASES: String = "filter[model_releases]"
    const val PARAM_FILTER_ORIENTATION: String = "filter[orientation]"
    const val PARAM_FILTER_PEOPLE_AGE: String = "filter[people_age]"
    const val PARAM_FILTER_PEOPLE_ETHNICITY: String = "filter[people_ethnicity]"
    const val PARAM_FILTER_PEOPLE_GENDER: String = "filter[people_gender]"
    const val PARAM_FILTER_PEOPLE_NUMBER: String = "filter[people_number]"
    const val PARAM_FILTER_RESOLUTION: String = "filter[resolution]"
    /**
     * Despite the singular property name, the key sent is the plural filter[roles].
     */
    const val PARAM_FILTER_ROLE: String = "filter[roles]"
    const val PARAM_FILTER_SHOW_ON_STOREFRONT: String = "filter[show_on_storefront]"
    const val PARAM_FILTER_STATUS: String = "filter[status]"
    const val PARAM_FILTER_SUBMITTER: String = "filter[submitter]"
    const val PARAM_FILTER_SUBMITTER_COUNTRIES: String = "filter[submitter_countries]"
    const val PARAM_FILTER_SUBMITTER_NAME: String = "filter[submitter_name]"
    const val PARAM_FILTER_TYPE: String = "filter[type]"
    const val PARAM_FILTER_WIDTH_FROM: String = "filter[width_from]"
    const val PARAM_ID: String = "id"
    const val PARAM_IMAGE: String = "image"
    const val PARAM_INCLUDE: String = "include"
    const val PARAM_LANGUAGE: String = "language"
    const val PARAM_MEDIA_TYPE: String = "media_type"
    const val PARAM_NAMESPACE: String = "namespace"
    /**
     * Paging keys for included relationships nest two bracket levels and come in number/size
     * pairs: collection-items, related, related-videos, same-model and visually-similar each have
     * their own pair alongside the top-level page[number] and page[size].
     */
    const val PARAM_PAGE_COLLECTION_ITEMS_NUMBER: String = "page[collection-items][number]"
    const val PARAM_PAGE_COLLECTION_ITEMS_SIZE: String = "page[collection-items][size]"
    const val PARAM_PAGE_NUMBER: String = "page[number]"
    const val PARAM_PAGE_RELATED_NUMBER: String = "page[related][number]"
    const val PARAM_PAGE_RELATED_SIZE: String = "page[related][size]"
    const val PARAM_PAGE_RELATED_VIDEOS_NUMBER: String = "page[related-videos][number]"
    const val PARAM_PAGE_RELATED_VIDEOS_SIZE: String = "page[related-videos][size]"
    const val PARAM_PAGE_SAME_MODEL_NUMBER: String = "page[same-model][number]"
    const val PARAM_PAGE_SAME_MODEL_SIZE: String = "page[same-model][size]"
    const val PARAM_PAGE_SIZE: String = "page[size]"
    const val PARAM_PAGE_VISUALLY_SIMILAR_NUMBER: String = "page[visually-similar][number]"
    const val PARAM_PAGE_VISUALLY_SIMILAR_SIZE: String = "page[visually-similar][size]"
    /**
     * A single-letter key, q, distinct from the other query keys.
     */
    const val PARAM_Q: String = "q"
    const val PARAM_RECORD_ACTIVITY: String = "recordActivity"
    const val PARAM_SORT: String = "sort"
    const val PARAM_TYPE: String = "type"
    /**
     * From here on the constants are values to place under the keys above, not keys themselves.
     */
    const val PARAM_VALUE_ASPECT: String = "aspect"
    const val PARAM_VALUE_ASPECT_RATIO_COMMON: String = "aspect_ratio_common"
    const val PARAM_VALUE_CATEGORIES: String = "categories"
    const val PARAM_VALUE_COLLABORATORS: String = "collaborators"
    const val PARAM_VALUE_COLLECTION: String = "collection"
    /**
     * Dotted values such as this one, entries.fetch-all and items.media-item join two names, one
     * relationship inside another.
     */
    const val PARAM_VALUE_COLLECTION_COVER_ITEM: String = "collection.cover-item"
    const val PARAM_VALUE_COLLECTION_ID: String = "collectionId"
    const val PARAM_VALUE_CONTENT_TYPE: String = "contentType"
    const val PARAM_VALUE_CONTRIBUTOR: String = "contributor"
    const val PARAM_VALUE_COVER_ITEM: String = "cover-item"
    const val PARAM_VALUE_DESCRIPTION: String = "description"
    const val PARAM_VALUE_DURATION: String = "duration"
    const val PARAM_VALUE_ENTRIES: String = "entries"
    const val PARAM_VALUE_ENTRIES_FETCH_ALL: String = "entries.fetch-all"
    const val PARAM_VALUE_FIELDS: String = "fields"
    /**
     * Kept verbatim, parentheses and leading minus included, unlike the other bare field names.
     */
    const val PARAM_VALUE_FOOTAGE_SELECT_EXCLUDE: String = "(-footage_select)"
    const val PARAM_VALUE_IS_FOOTAGE_SELECT: String = "is_footage_select"
    const val PARAM_VALUE_ITEMS: String = "items"
    const val PARAM_VALUE_ITEMS_MEDIA_ITEM: String = "items.media-item"
    /**
     * Like subscriptions.product below, this dotted value pairs a relationship with product.
     */
    const val PARAM_VALUE_LICENSES_PRODUCT: String = "licenses.product"
    const val PARAM_VALUE_MEDIA_ITEM: String = "media-item"
    const val PARAM_VALUE_MEDIA_ITEMS: String = "media-items"
    const val PARAM_VALUE_MOBILE_APP_FEATURED_COLLECTIONS_IMAGE: String = "mobile-app-featured-collections-image"
    const val PARAM_VALUE_PREVIEW_IMAGE_URL: String = "preview_image_url"
    const val PARAM_VALUE_PREVIEW_VIDEO_URLS: String = "preview_video_urls"
    const val PARAM_VALUE_PRODUCT: String = "product"
    const val PARAM_VALUE_RELATED: String = "related"
    const val PARAM_VALUE_SAME_MODEL: String = "same-model"
    const val PARAM_VALUE_SIZES: String = "sizes"
    const val PARAM_VALUE_SLUG: String = "slug"
    const val PARAM_VALUE_STATUS: String = "status"
    const val PARAM_VALUE_SUBSCRIPTIONS_PRODUCT: String = "subscriptions.product"
    const val PARAM_VALUE_THUMBNAIL: String = "thumbnail"
    const val PARAM_VALUE_THUMB_IMAGE_URL: String = "thumb_image_url"
    const val PARAM_VALUE_THUMB_VIDEO_URLS: String = "thumb_video_urls"
    const val PARAM_VALUE_TITLE: String = "title"
    const val PARAM_VALUE_UPLOADED_DATE: String = "uploaded_date"
    const val PARAM_VALUE_VISUALLY_SIMILAR: String = "visually-similar"
    /**
     * Back to keys: this one and viewAs are query keys, not values.
     */
    const val PARAM_VERIFICATION_CODE: String = "verification_code"
    const val PARAM_VIEW_AS: String = "viewAs"

    // Default Values
    val DEFAULT_IMAGES_INCLUDES: List<String> = listOf(
        PARAM_VALUE_CATEGORIES,
        PARAM_VALUE_CONTRIBUTOR,
        PARAM_VALUE_VISUALLY_SIMILAR,
        PARAM_VALUE_SAME_MODEL
    )
    /**
     * Each element is an include value. The image default lists four: categories, contributor,
     * visually-similar, same-model. The video default lists those same four plus related, inserted
     * before same-model, for five. Both lists are built once when the object initializes, from the
     * const values above.
     */
    val DEFAULT_VIDEOS_INCLUDES: List<String> = listOf(
        PARAM_VALUE_CATEGORIES,
        PARAM_VALUE_CONTRIBUTOR,
        PARAM_VALUE_VISUALLY_SIMILAR,
        PARAM_VALUE_RELATED,
        PARAM_VALUE_SAME_MODEL
    )
}
