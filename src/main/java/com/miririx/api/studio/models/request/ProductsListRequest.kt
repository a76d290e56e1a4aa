/*
 * Turns a product group into its single query filter.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.enums.ProductGroupEnum

/**
 * The products of one product group (e.g. the in-app packs).
 */
data class ProductsListRequest(val group: ProductGroupEnum) : Request {
    /**
     * The only key is the group filter, set to the group's API name.
     */
    override fun toQueryMap(): Map<String, String> = mapOf(ApiConstants.PARAM_FILTER_GROUP_ID to group.getName())
}
