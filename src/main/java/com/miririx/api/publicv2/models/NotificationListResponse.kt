/*
 * Gson model for a notification list reply: the notifications under "data" and any errors.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

data class NotificationListResponse(
    @SerializedName("data")
    var data: List<Notification>? = null,
    @SerializedName("errors")
    var errors: List<Error>? = null
)
