/*
 * Gson fills an integer size and an image Size; absent keys keep the defaults 0 and null.
 */
package com.miririx.api.studio.models

import com.miririx.common.models.Size
import com.google.gson.annotations.SerializedName

data class ImageDetails(
    @field:SerializedName("size") var size: Int? = 0,
    @field:SerializedName("image") var image: Size? = null
)
