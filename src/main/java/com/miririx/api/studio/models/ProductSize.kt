/*
 * Holds one size option of a product as parsed by Gson from JSON, with every property nullable
 * except the purchase flag, which defaults to false when its key is absent.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum
import com.miririx.api.studio.interfaces.SizeFormatTypeEnum

data class ProductSize(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("text_id")
    var sizeFormat: SizeFormatTypeEnum? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("format")
    var format: FileTypeEnum? = null,
    @SerializedName("short_name")
    var shortName: String? = null,
    @SerializedName("dpi")
    var dpi: Int? = null,
    @SerializedName("min_resolution")
    var minResolution: Int? = null,
    @SerializedName("media_type")
    var mediaType: MediaTypeEnum? = null,
    @SerializedName("is_purchaseable")
    var isPurchasable: Boolean = false,
)
