package com.miririx.api.accounts.models

import app.core.JsonName

/**
 * Both ids default to null when the response omits them.
 */
class CreateVisitorResponse(
    @JsonName("visitor_id")
    var visitorId: String? = null, @JsonName("visit_id")
    var visitId: String? = null
) {
}
