package com.miririx.api.studio.models.request

import com.miririx.api.studio.models.JsonField

class CreateMyCollectionRequest(name: String) {

    @JsonField("type")
    val type: String = "folders"

    @JsonField("attributes")
    val attributes = Attributes(name)

    data class Attributes(
        @JsonField("name")
        val name: String,
        @JsonField("isPublic")
        val isPublic: Boolean = true,
    )
}
