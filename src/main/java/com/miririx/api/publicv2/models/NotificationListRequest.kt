/*
 * Builds the query for one page of notifications, adding a fixed message type, field selection and
 * parse mode to the caller's page and page size.
 */
package com.miririx.api.publicv2.models

data class NotificationListRequest(
    val page: Int,
    val perPage: Int
) {

    /**
     * Returns a new map on each call; for example page 2 and perPage 20 give page "2" and per_page
     * "20", plus the three constants.
     */
    fun toQueryMap(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["message_type"] = MESSAGE_TYPE
        params["fields"] = FIELDS_PARAM
        params["page"] = page.toString()
        params["per_page"] = perPage.toString()
        params["parse_message"] = PARSE_MESSAGE_PARAM
        return params
    }

    companion object {
        const val FIELDS_PARAM = "data(message,created),total_count"
        const val MESSAGE_TYPE = "contributor-card"
        const val PARSE_MESSAGE_PARAM = "json"
    }
}
