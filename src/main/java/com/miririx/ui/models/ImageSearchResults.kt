/*
 * Parcelable holder for a page of stock images and its pagination.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSearchResults(val media: List<StockImage>?, val pagination: ImagePagination?) : Parcelable
