package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/***
 * Data holder class for the pagination details
 */
data class CollectionItemsPagination(
    @SerializedName("number") var pageNumber: Int = 0,
    @SerializedName("size") var pageSize: Int = 0,
    @SerializedName("first") var first: Int = 1,
    @SerializedName("last") var last: Int = 1
)
