/*
 * Carries one page of found videos plus its pagination data, both nullable, as a Parcelable.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSearchResults(
    val media: List<Video>?,
    val pagination: VideoPagination?
) : Parcelable {
}
