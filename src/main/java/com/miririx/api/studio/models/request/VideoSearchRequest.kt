package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.enums.FilterSortByEnum
import com.miririx.api.studio.models.VideoFilterOptions

/**
 * A search query request for videos, the counterpart of ImageSearchRequest. A simple search asks
 * only for the first hit of the query (e.g. "id:123").
 */
data class VideoSearchRequest(
    val query: String?,
    val language: String,
    val country: String,
    val filterOptions: VideoFilterOptions?,
    val page: Int,
    val perPage: Int,
    val detectQueryLanguage: Boolean?,
    val recordActivity: Boolean?,
    val include: List<String> = listOf(ApiConstants.PARAM_VALUE_CATEGORIES, ApiConstants.PARAM_VALUE_CONTRIBUTOR),
    var isSimpleSearch: Boolean = false
) : Request {

    // Entries with a null value are left out, as are an empty country and an unset filter.
    override fun toQueryMap(): Map<String, String> = (
        if (isSimpleSearch) mapOf(
            ApiConstants.PARAM_Q to query,
            ApiConstants.PARAM_PAGE_NUMBER to "1",
            ApiConstants.PARAM_PAGE_SIZE to "1",
            ApiConstants.PARAM_RECORD_ACTIVITY to recordActivity?.toString()
        ) else mapOf(
            ApiConstants.PARAM_Q to query,
            ApiConstants.PARAM_LANGUAGE to language,
            ApiConstants.PARAM_COUNTRY to country.ifEmpty { null },
            ApiConstants.PARAM_PAGE_NUMBER to page.toString(),
            ApiConstants.PARAM_PAGE_SIZE to perPage.toString(),
            ApiConstants.PARAM_DETECT_QUERY_LANGUAGE to detectQueryLanguage?.toString(),
            ApiConstants.PARAM_FILTER_CATEGORIES to filterOptions?.categories?.joinToString(" OR ", "(", ")"),
            ApiConstants.PARAM_FILTER_EXCLUDE_KEYWORDS to filterOptions?.excludeKeywords?.joinToString(","),
            ApiConstants.PARAM_FILTER_IS_MODEL_RELEASED to filterOptions?.isModelReleased?.toString(),
            ApiConstants.PARAM_FILTER_LICENSES to filterOptions?.licenseType?.getName(),
            ApiConstants.PARAM_FILTER_SUBMITTER to filterOptions?.contributor?.firstOrNull(),
            ApiConstants.PARAM_FILTER_RESOLUTION to filterOptions?.resolution?.getName(),
            ApiConstants.PARAM_FILTER_FPS to filterOptions?.fps?.getName(),
            // A duration range goes out as "from-to" in seconds, e.g. 10-30.
            ApiConstants.PARAM_FILTER_DURATION to filterOptions?.duration?.let { "${it.lower}-${it.upper}" },
            ApiConstants.PARAM_FILTER_CHANNELS to
                ApiConstants.PARAM_VALUE_FOOTAGE_SELECT_EXCLUDE.takeIf { filterOptions?.excludeFootageSelect == true },
            ApiConstants.PARAM_SORT to (filterOptions?.sortBy ?: FilterSortByEnum.POPULAR).getName(),
            ApiConstants.PARAM_RECORD_ACTIVITY to recordActivity?.toString(),
            ApiConstants.PARAM_INCLUDE to include.joinToString(",")
        )
    )
        .mapNotNull { pair -> pair.value?.let { pair.key to it } }
        .toMap()
}
