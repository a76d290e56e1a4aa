/*
 * Parcelable model holding a nullable id and name read from JSON.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Neither field has a default, so both must be passed, even as null.
 */
@Parcelize
data class Category(
    @SerializedName("id")
    var id: String? ,

    @SerializedName("name")
    var name: String? ): Parcelable
