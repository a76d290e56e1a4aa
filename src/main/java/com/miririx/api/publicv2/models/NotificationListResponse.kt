package com.miririx.api.publicv2.models

import app.core.JsonName

/**
 * Both lists are null, not empty, when the response omits them.
 */
data class NotificationListResponse(
    @JsonName("data")
    var data: List<Notification>? = null,
    @JsonName("errors")
    var errors: List<Error>? = null
)
