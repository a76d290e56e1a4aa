/*
 * Turns a page of the user's licences into query parameters, dropping keys whose value ends up
 * empty.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.SortOrderEnum

/**
 * One page of the user's licences of one media type; include names the relations to embed
 * (e.g. "media-item"), exclude the fields to leave out and videoFields the video fields asked for. Empty entries are not sent.
 */
data class UserLicensesListRequest(
    val orderBy: SortOrderEnum,
    val mediaTypes: MediaTypeEnum,
    val page: Int,
    val perPage: Int,
    val contentProvider: ContentProviderEnum,
    val include: List<String> = emptyList(),
    val exclude: List<String> = emptyList(),
    val videoFields: List<String> = emptyList()
) : Request {
    /**
     * Each list first drops empty strings and is then joined; filterValues then drops any key
     * whose value is empty. So an empty list, or one holding only "", sends no key, and include
     * ["media-item", ""] gives "media-item". The sort, media type and provider keys are dropped
     * the same way if their getName() is empty. The exclude key is written as a literal here, not
     * taken from ApiConstants.
     */
    override fun toQueryMap(): Map<String, String> = mapOf(
        ApiConstants.PARAM_SORT to orderBy.getName(),
        ApiConstants.PARAM_FILTER_MEDIA_TYPE to mediaTypes.getName(),
        ApiConstants.PARAM_PAGE_NUMBER to page.toString(),
        ApiConstants.PARAM_PAGE_SIZE to perPage.toString(),
        ApiConstants.PARAM_CONTENT_PROVIDER to contentProvider.getName(),
        ApiConstants.PARAM_INCLUDE to include.filter { it.isNotEmpty() }.joinToString(","),
        "exclude" to exclude.filter { it.isNotEmpty() }.joinToString(","),
        ApiConstants.PARAM_FIELDS_VIDEOS to videoFields.filter { it.isNotEmpty() }.joinToString(",")
    ).filterValues { it.isNotEmpty() }
}
