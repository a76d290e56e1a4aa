/*
 * Holds one reverse image search hit as parsed by Gson; each field stays null when the JSON omits
 * it.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class ReverseImageSearchResult(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("uid")
        var uid: String? = null,
        @SerializedName("score")
        var score: Float? = null)
