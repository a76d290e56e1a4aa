/*
 * Builds the query for checking whether a media item can be licensed, through the shared Request
 * contract.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.common.models.Request
import com.miririx.api.studio.enums.MediaTypeEnum

class LicenseEligibilityRequest(
    var mediaType: MediaTypeEnum,
    var mediaId: String
) : Request {
    /**
     * content_type sends the enum constant's declared name, and include always requests licenses
     * and subscriptions with their products.
     */
    override fun toQueryMap(): Map<String, String> = mapOf(
        "content_type" to mediaType.name,
        "content_id" to mediaId,
        "include" to arrayOf("licenses.product", "subscriptions.product").joinToString(","),
    )
}
