/*
 * Parcelable set of parameters for one page of an image search: query, locale, optional filters
 * and flags, page number and page size.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only language, country, page and perPage lack defaults, so every construction must supply them.
 */
@Parcelize
data class ImageSearchRequest(val query: String? = null,
                              val language: String,
                              val country: String,
                              val filterOptions: ImageFilterOptions? = null,
                              val page: Int,
                              val perPage: Int,
                              val detectQueryLanguage: Boolean? = null,
                              val recordActivity: Boolean? = null) : Parcelable
