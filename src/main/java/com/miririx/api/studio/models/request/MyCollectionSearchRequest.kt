/*
 * Turns a role-filtered page of the user's collections into query parameters.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.enums.RoleEnum

/**
 * One page of the user's collections (dam folders) in which they hold one of the roles.
 */
data class MyCollectionSearchRequest(
    val roles: List<RoleEnum>,
    val page: Int,
    val pageSize: Int
) : Request {
    /**
     * Roles are joined by their API names, so two roles give "a,b". An empty list still sends the
     * role filter with an empty value.
     */
    override fun toQueryMap(): Map<String, String> = mapOf(
        ApiConstants.PARAM_FILTER_ROLE to roles.joinToString(",") { it.getName() },
        ApiConstants.PARAM_PAGE_NUMBER to page.toString(),
        ApiConstants.PARAM_PAGE_SIZE to pageSize.toString()
    )
}
