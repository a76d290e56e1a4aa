/*
 * Gson target for a JSON body carrying visitor_id and visit_id; either stays null when its key is
 * absent.
 */
package com.miririx.api.accounts.models

import com.google.gson.annotations.SerializedName

class CreateVisitorResponse(
    @SerializedName("visitor_id")
    var visitorId: String? = null, @SerializedName("visit_id")
    var visitId: String? = null
) {
}
