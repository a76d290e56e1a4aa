/*
 * Groups three image renditions mapped from the JSON keys 260nw, 600w and 1500w; each is null when
 * its key is absent, and the group is Parcelable.
 */
package com.miririx.api.studio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSizes(
    @SerializedName("260nw")
    var thumb260: ImageSize? = null,
    @SerializedName("600w")
    var preview600: ImageSize? = null,
    @SerializedName("1500w")
    var preview1500: ImageSize? = null
) : Parcelable
