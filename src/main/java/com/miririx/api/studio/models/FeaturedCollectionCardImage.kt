package com.miririx.api.studio.models

import app.core.JsonKey

/**
 * Image reference shared by card images and collection hero images; every field is optional.
 */
data class FeaturedCollectionCardImage(
    @JsonKey("id")
    var id: String? = null,
    @JsonKey("referenceType")
    var referenceType: String? = null,
    @JsonKey("title")
    var title: String? = null,
    @JsonKey("url")
    var url: String? = null,
    @JsonKey("details")
    var details: ImageDetails? = null,
    @JsonKey("fileName")
    var fileName: String? = null,
    @JsonKey("contentType")
    var contentType: String? = null
)
