/*
 * Builds the body for updating an upload's metadata. Every field is nullable, so Gson's default of
 * omitting nulls leaves unset fields out of the request. The secondary constructor copies values
 * from a full ImageUploadMetadata.
 */
package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

/**
 * Metadata fields sent when updating an upload.
 */
data class ImageUploadMetadataUpdateRequest(
    @SerializedName("description") var description: String? = null,
    @SerializedName("is_illustration") var isIllustration: Boolean? = null,
    @SerializedName("is_editorial") var isEditorial: Boolean? = null,
    @SerializedName("is_adult") var isAdult: Boolean? = null,

    @SerializedName("watermark_placement") var watermarkPlacement: Int? = null,

    @SerializedName("releases") var releaseIds : List<String>? = null,
    @SerializedName("categories") var categories : List<Category>? = null,

    @SerializedName("keywords") var keywords: List<String>? = null
) {
    /**
     * Fills every field from the metadata and takes releases through its releaseIds view, so the
     * request sends plain ids under the "releases" key.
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
