package com.miririx.api.publicv2.models

import app.core.JsonName

/**
 * Metadata fields sent when updating an upload.
 */
data class ImageUploadMetadataUpdateRequest(
    @JsonName("description") var description: String? = null,
    @JsonName("is_illustration") var isIllustration: Boolean? = null,
    @JsonName("is_editorial") var isEditorial: Boolean? = null,
    @JsonName("is_adult") var isAdult: Boolean? = null,

    @JsonName("watermark_placement") var watermarkPlacement: Int? = null,

    @JsonName("releases") var releaseIds : List<String>? = null,
    @JsonName("categories") var categories : List<Category>? = null,

    @JsonName("keywords") var keywords: List<String>? = null
) {
    /**
     * Copies every editable field, so none is left null. Id, media type, creation date and
     * thumbnail are left out, and releases are sent as ids only.
     */
    constructor(metadata: ImageUploadMetadata) : this(
        metadata.description,
        metadata.isIllustration,
        metadata.isEditorial,
        metadata.isAdult,
        metadata.watermarkPlacement,
        metadata.releaseIds,
        metadata.categories,
        metadata.keywords
    )
}
