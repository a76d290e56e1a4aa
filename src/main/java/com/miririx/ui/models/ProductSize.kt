/*
 * Describes one product size as Gson decodes it from JSON, mapping the snake_case keys named in
 * the SerializedName annotations onto the properties.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeFormatTypeEnum
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Every field but isPurchasable defaults to null; because all parameters have defaults, Kotlin
 * emits a no-arg constructor for Gson, so a missing is_purchasable stays false.
 */
@Parcelize
data class ProductSize(
   @SerializedName("id")
   var id: Int? = null,
   @SerializedName("size_format")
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
   @SerializedName("is_purchasable")
   var isPurchasable: Boolean = false
) : Parcelable, Serializable
