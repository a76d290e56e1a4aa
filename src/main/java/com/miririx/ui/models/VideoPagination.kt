/*
 * Holds the optional paging counts for video search results, and reports a missing total as 0.
 */
package com.miririx.ui.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.core.SearchPage

@Parcelize
data class VideoPagination(
    var start: Int? = null,
    var total: Int? = null
) : Parcelable, SearchPage {

    override fun getTotalItems(): Int = total ?: 0
}
