/*
 * Turns a page of a collection's holdings into query parameters, with the folder filter and paging
 * always present.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants

/**
 * One page of the items (holdings) of a collection; a share code opens a collection shared with
 * the user and is left out when null.
 */
data class MyCollectionHoldingsRequest(
    val collectionId: String,
    val shareCode: String? = null,
    val page: Int,
    val pageSize: Int
) : Request {
    /**
     * listOfNotNull drops the share-code pair when shareCode is null, so the query has three keys
     * without it and four with it. An empty share code is still sent.
     */
    override fun toQueryMap(): Map<String, String> = listOfNotNull(
        "filter[folder]" to collectionId,
        shareCode?.let { "filter[share_code]" to it },
        ApiConstants.PARAM_PAGE_NUMBER to page.toString(),
        ApiConstants.PARAM_PAGE_SIZE to pageSize.toString()
    ).toMap()
}
