package com.miririx.api.studio.models

import app.core.a77

/**
 * Width and height are whole numbers, while the centimetre and inch values are kept as String, and
 * size comes both as a byte count and as readable text.
 */
data class ImageAssetDetails(
    @field:a77("display_name") var displayName: String?,
    @field:a77("dpi") var dpi: Int?,
    @field:a77("format") var format: String?,
    @field:a77("height") var height: Int?,
    @field:a77("height_cm") var heightCm: String?,
    @field:a77("height_in") var heightIn: String?,
    @field:a77("human_readable_size") var humanReadableSize: String?,
    @field:a77("name") var name: String?,
    @field:a77("size_in_bytes") var sizeInBytes: Long?,
    @field:a77("width") var width: Int?,
    @field:a77("width_cm") var widthCm: String?,
    @field:a77("width_in") var widthIn: String?
)
