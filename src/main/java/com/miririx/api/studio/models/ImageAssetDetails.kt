/*
 * Gson maps one JSON object with snake_case keys onto these properties. Every property is
 * nullable, so a key missing from the payload leaves its property null instead of failing the
 * parse.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Pixel sizes, dpi and byte counts are numeric, while centimetre and inch dimensions and the
 * readable size stay strings exactly as sent.
 */
data class ImageAssetDetails(
    @field:SerializedName("display_name") var displayName: String?,
    @field:SerializedName("dpi") var dpi: Int?,
    @field:SerializedName("format") var format: String?,
    @field:SerializedName("height") var height: Int?,
    @field:SerializedName("height_cm") var heightCm: String?,
    @field:SerializedName("height_in") var heightIn: String?,
    @field:SerializedName("human_readable_size") var humanReadableSize: String?,
    @field:SerializedName("name") var name: String?,
    @field:SerializedName("size_in_bytes") var sizeInBytes: Long?,
    @field:SerializedName("width") var width: Int?,
    @field:SerializedName("width_cm") var widthCm: String?,
    @field:SerializedName("width_in") var widthIn: String?
)
