package com.miririx.api.publicv2.models

import app.core.JsonName

/**
 * Each field defaults to empty, so an absent key reads as empty, not null.
 */
data class ImageUploadSubmitResponse(
    @JsonName("success")
    var successIds: List<String> = ArrayList(),

    @JsonName("batch_errors")
    var batchErrors: List<String> = ArrayList(),

    @JsonName("item_errors")
    var itemErrors: Map<String, List<String>> = LinkedHashMap()
)
