/*
 * Gson model for an image upload submit reply: the ids that succeeded, errors for the whole batch,
 * and error lists per item.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

data class ImageUploadSubmitResponse(
    @SerializedName("success")
    var successIds: List<String> = ArrayList(),

    @SerializedName("batch_errors")
    var batchErrors: List<String> = ArrayList(),

    @SerializedName("item_errors")
    var itemErrors: Map<String, List<String>> = LinkedHashMap()
)
