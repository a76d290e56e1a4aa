package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants

/**
 * One video by id. recordActivity adds the view to the user's recent videos; the related,
 * visually-similar and same-model lists come paged.
 */
data class VideoGetRequest(
    val id: String,
    val language: String = "",
    val recordActivity: Boolean? = null,
    val includes: List<String> = emptyList(),
    val videoFields: List<String>? = null,
    val relatedPage: Int = 1,
    val relatedPerPage: Int = 10,
    val similarPage: Int = 1,
    val similarPerPage: Int = 10,
    val sameModelPage: Int = 1,
    val sameModelPerPage: Int = 10
) : Request {

    // Null values, an empty language and an empty include list are left out.
    override fun toQueryMap(): Map<String, String> = mapOf(
        ApiConstants.PARAM_LANGUAGE to language.ifEmpty { null },
        ApiConstants.PARAM_RECORD_ACTIVITY to recordActivity?.toString(),
        ApiConstants.PARAM_INCLUDE to includes.joinToString(",").ifEmpty { null },
        ApiConstants.PARAM_FIELDS_VIDEOS to videoFields?.joinToString(","),
        ApiConstants.PARAM_PAGE_RELATED_VIDEOS_NUMBER to relatedPage.toString(),
        ApiConstants.PARAM_PAGE_RELATED_VIDEOS_SIZE to relatedPerPage.toString(),
        ApiConstants.PARAM_PAGE_VISUALLY_SIMILAR_NUMBER to similarPage.toString(),
        ApiConstants.PARAM_PAGE_VISUALLY_SIMILAR_SIZE to similarPerPage.toString(),
        ApiConstants.PARAM_PAGE_SAME_MODEL_NUMBER to sameModelPage.toString(),
        ApiConstants.PARAM_PAGE_SAME_MODEL_SIZE to sameModelPerPage.toString()
    ).filterValues { it != null }.mapValues { it.value!! }
}
