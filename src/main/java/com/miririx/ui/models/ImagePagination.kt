/*
 * Parcelable paging state for image search results, exposing its total count through the
 * SearchPage contract.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.SearchPage
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImagePagination (
    var page: Int? = null,
    var perPage: Int? = null,
    var totalPages: Int? = null,
    var totalRecords: Int? = null,

    ) : SearchPage, Parcelable {

    /**
     * A null total record count reports zero items.
     */
    override fun getTotalItems(): Int {
        return totalRecords ?: 0
    }
}
