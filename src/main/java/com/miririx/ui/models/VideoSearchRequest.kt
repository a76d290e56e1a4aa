/*
 * Holds the parameters of one paged video search as a Parcelable value; the query, the filters and
 * the two flags may be null.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSearchRequest(
    val query: String?,
    val language: String,
    val country: String,
    val filterOptions: VideoFilterOptions?,
    val page: Int,
    val perPage: Int,
    val detectQueryLanguage: Boolean? = null,
    val recordActivity: Boolean? = null
): Parcelable
