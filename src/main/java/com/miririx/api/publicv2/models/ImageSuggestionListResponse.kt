package com.miririx.api.publicv2.models

import com.google.gson.annotations.SerializedName

/**
 * The root element of image suggestion response body.
 */
data class ImageSuggestionListResponse(

    @SerializedName("data")
    var data: List<String> = arrayListOf()

)
