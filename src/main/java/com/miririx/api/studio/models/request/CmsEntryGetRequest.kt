/*
 * Turns a CMS entry lookup into query parameters; only include reaches the returned map, while
 * contentType, fieldName and fieldValue are not part of it.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.enums.ContentTypeEnum

/**
 * The CMS entries of one content type whose field fieldName has the value fieldValue; include
 * names the linked entries to embed and is left out when empty.
 */
data class CmsEntryGetRequest(
    val contentType: ContentTypeEnum,
    val fieldName: String,
    val fieldValue: String,
    val include: List<String> = emptyList()
) : Request {
    /**
     * For example, include ["a", "b"] gives include=a,b, and an empty list gives an empty map
     * instead of an empty include value.
     */
    override fun toQueryMap(): Map<String, String> =
        if (include.isEmpty()) emptyMap() else mapOf(ApiConstants.PARAM_INCLUDE to include.joinToString(","))
}
