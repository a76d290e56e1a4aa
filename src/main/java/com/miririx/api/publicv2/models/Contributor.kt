/*
 * Parcelable model mapping JSON keys "id" and "display_name", both defaulting to null.
 */
package com.miririx.api.publicv2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Contributor() builds an empty instance.
 */
@Parcelize
data class Contributor(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("display_name")
    var displayName: String? = null


): Parcelable
