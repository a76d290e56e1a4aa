/*
 * Holds the start and total paging values for video results, with Gson mapping their JSON keys.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class VideoPagination(
    @SerializedName("start")
    var start: Int? = null,
    @SerializedName("total")
    var total: Int? = null,
)
