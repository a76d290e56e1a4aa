package com.miririx.api.publicv2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Wraps the suggested keywords parsed by Gson, and is Parcelable so it can travel in Android
 * Intents or Bundles.
 */
@Parcelize
data class ImageUploadMetadataSuggestionsResponse(
    @SerializedName("keywords") var keywords: List<String> = ArrayList()
) : Parcelable
