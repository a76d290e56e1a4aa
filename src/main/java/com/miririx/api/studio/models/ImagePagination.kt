/*
 * Holds page number, page size and totals for an image listing, read from snake_case JSON keys;
 * any missing key leaves its field null.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class ImagePagination(
    @SerializedName("page_number")
    var pageNumber: Int? = null,
    @SerializedName("page_size")
    var pageSize: Int? = null,
    @SerializedName("total_pages")
    var totalPages: Int? = null,
    @SerializedName("total_records")
    var totalRecords: Int? = null
)
