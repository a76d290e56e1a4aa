/*
 * Builds the query-parameter map for an image search from the request's text, locale, paging and
 * optional filter options. toQueryMap picks one of two shapes: with isSimpleSearch set it sends
 * only the query, a fixed page 1 of size 1 and recordActivity; otherwise it sends locale, paging,
 * sort, fixed field list and every filter. Small helpers supply derived values: sortBy falls back
 * to POPULAR, the adult flag is the inverse of isSafeSearch, exclude keywords are merged with a
 * shared default list, and an empty country turns into null. Null entries are then dropped, so
 * unset filters never reach the map. Because isSimpleSearch is a var, it can be changed after
 * construction and is read on each toQueryMap call.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.FilterSortByEnum
import com.miririx.api.studio.models.ImageFilterOptions

/**
 * A search query request for images.
 */
data class ImageSearchRequest(

    /**
     * Search query text, sent as `q`.
     */

    val query: String?,

    /**
     * IETF language tag
     */

    val language: String,

    /**
     * Country code; an empty value is left out of the query.
     */

    val country: String,

    /**
     * Filter which resources show up.
     */
    val filterOptions: ImageFilterOptions?,

    /**
     * Page number to fetch
     */
    val page: Int,

    /**
     * Number of items per page
     */
    val perPage: Int,

    /**
     * Whether the query language should be detected
     */

    val detectQueryLanguage: Boolean?,
    /**
     * Whether activity is recorded for this request, sent as `recordActivity`.
     */

    val recordActivity: Boolean?,

    val include: List<String> = listOf("categories", "contributor"),
    var isSimpleSearch: Boolean = false

) {

    /**
     * Shared by every instance and mutable; it starts empty, and anything added to it is appended
     * to the exclude keywords of each full search.
     */
    companion object {
        val DEFAULT_EXCLUDE_KEYWORDS: ArrayList<String> = arrayListOf()
    }

    // Entries with a null value are left out of the resulting map.
    fun toQueryMap(): Map<String, String> = (
        if (isSimpleSearch) mapOf(
            "q" to query,
            "page[number]" to "1",
            "page[size]" to "1",
            "recordActivity" to recordActivity?.toString()
        ) else mapOf(
            "q" to query,
            "language" to language,
            "country" to getNullableCountry(),
            "page[number]" to page.toString(),
            "page[size]" to perPage.toString(),
            "filter[categories]" to filterOptions?.categories?.joinToString(" OR ", "(", ")"),
            "filter[color]" to filterOptions?.color?.getName(),
            "filter[exclude_keywords]" to getFullExcludeKeywords(filterOptions?.excludeKeywords).joinToString(","),
            "filter[height_from]" to filterOptions?.minHeightPx?.toString(),
            "filter[image_type]" to filterOptions?.imageType?.get(0)?.getName(),
            "filter[is_adult_content]" to isAdultSearch().toString(),
            "filter[is_model_released]" to filterOptions?.isModelReleased?.toString(),
            "filter[licenses]" to filterOptions?.licenseType?.getName(),
            "filter[model_releases]" to filterOptions?.model?.joinToString(","),
            "filter[orientation]" to filterOptions?.orientation?.getName(),
            "filter[people_age]" to filterOptions?.peopleAge?.getName(),
            "filter[people_ethnicity]" to filterOptions?.peopleEthnicity?.getName(),
            "filter[people_gender]" to filterOptions?.peopleGender?.getName(),
            "filter[people_number]" to filterOptions?.peopleNumber?.toString(),
            "filter[submitter]" to filterOptions?.contributor?.get(0),
            "filter[submitter_countries]" to filterOptions?.contributorCountries?.joinToString(","),
            "filter[width_from]" to filterOptions?.minWidthPx?.toString(),
            "sort" to sortBy.getName(),
            "fields[images]" to "preview,aspect,src,displays,channels,small_thumb,large_thumb,display_1500,sizes",
            "recordActivity" to recordActivity?.toString(),
            "include" to include.joinToString(",")
        )
    )
        .mapNotNull { pair -> pair.value?.let { it -> pair.key to it } }
        .toMap()

    /**
     * Falls back to POPULAR when there are no filter options or they set no sort; only full
     * searches read it.
     */
    val sortBy
        get() = filterOptions?.sortBy ?: FilterSortByEnum.POPULAR

    /**
     * True only when filter options exist and isSafeSearch is false, so filter[is_adult_content]
     * is always sent as "true" or "false".
     */
    private fun isAdultSearch() = filterOptions?.run {
        !isSafeSearch
    } ?: false

    /**
     * The joined result is never null, so full searches always send filter[exclude_keywords], as
     * an empty string when both lists are empty.
     */
    private fun getFullExcludeKeywords(excludeKeywords: List<String>?): List<String> = when {
        // With no caller keywords the shared default list itself is returned, not a copy.
        excludeKeywords.isNullOrEmpty() -> DEFAULT_EXCLUDE_KEYWORDS
        else -> excludeKeywords.toMutableList().apply {
            // The caller's list is copied first and left unchanged; for example ["a"] with
            // defaults ["b"] joins to "a,b".
            addAll(DEFAULT_EXCLUDE_KEYWORDS)
        }
    }

    /**
     * Only an exactly empty string maps to null and drops the country key; whitespace is still
     * sent.
     */
    private fun getNullableCountry(): String? = if (country.isEmpty()) null else country
}
