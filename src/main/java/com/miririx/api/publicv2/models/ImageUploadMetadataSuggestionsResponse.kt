package com.miririx.api.publicv2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.JsonName

/**
 * Parcelable, so the suggested keywords can be passed in a Bundle or Intent.
 */
@Parcelize
data class ImageUploadMetadataSuggestionsResponse(
    @JsonName("keywords") var keywords: List<String> = ArrayList()
) : Parcelable
