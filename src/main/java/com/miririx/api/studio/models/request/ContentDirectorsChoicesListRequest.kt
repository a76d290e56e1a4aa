/*
 * Turns a directors' choices page into query parameters by comma-joining each list and sending the
 * page numbers as text.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants

/**
 * One page of directors' choices: field_groups names the relations to embed (the collection and
 * its cover item), the other lists the fields asked for the cover items, their contributors and
 * the media previews.
 */
@Suppress("ConstructorParameterNaming")
data class ContentDirectorsChoicesListRequest(
    val field_groups: List<String>,
    val cover_item_type: List<String>,
    val contributor_role: List<String>,
    val image_preview_options: List<String>,
    val page: Int,
    val per_page: Int
) : Request {
    /**
     * All six keys are always present, and an empty list still sends its key with an empty value.
     * Each list goes to the key of its position: cover_item_type to the collections fields,
     * contributor_role to the contributors fields and image_preview_options to the videos fields.
     * For example, page 2 with per_page 20 goes out as "2" and "20".
     */
    override fun toQueryMap(): Map<String, String> = mapOf(
        ApiConstants.PARAM_INCLUDE to field_groups.joinToString(","),
        ApiConstants.PARAM_FIELDS_COLLECTIONS to cover_item_type.joinToString(","),
        ApiConstants.PARAM_FIELDS_CONTRIBUTORS to contributor_role.joinToString(","),
        ApiConstants.PARAM_FIELDS_VIDEOS to image_preview_options.joinToString(","),
        ApiConstants.PARAM_PAGE_NUMBER to page.toString(),
        ApiConstants.PARAM_PAGE_SIZE to per_page.toString()
    )
}
