package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants

/**
 * One image by id, with the relations named in includes; the same-model and visually-similar
 * lists come paged (currentPage/itemsPerPage and similarPage/similarItemsPerPage). The query does
 * not depend on isHighQuality: the caller picks the rendition from the sizes the image lists.
 */
data class ImageGetRequest(
    val imageId: String,
    val language: String = "",
    val isHighQuality: Boolean = false,
    val includes: List<String> = emptyList(),
    val currentPage: Int = 1,
    val itemsPerPage: Int = 10,
    val similarPage: Int = 1,
    val similarItemsPerPage: Int = 10
) : Request {

    // An empty language or include list is left out.
    override fun toQueryMap(): Map<String, String> = mapOf(
        ApiConstants.PARAM_LANGUAGE to language.ifEmpty { null },
        ApiConstants.PARAM_INCLUDE to includes.joinToString(",").ifEmpty { null },
        ApiConstants.PARAM_PAGE_SAME_MODEL_NUMBER to currentPage.toString(),
        ApiConstants.PARAM_PAGE_SAME_MODEL_SIZE to itemsPerPage.toString(),
        ApiConstants.PARAM_PAGE_VISUALLY_SIMILAR_NUMBER to similarPage.toString(),
        ApiConstants.PARAM_PAGE_VISUALLY_SIMILAR_SIZE to similarItemsPerPage.toString()
    ).filterValues { it != null }.mapValues { it.value!! }
}
