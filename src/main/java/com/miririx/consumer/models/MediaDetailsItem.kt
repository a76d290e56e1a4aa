/*
 * Holds a media id with its media type; @Parcelize generates the Parcel read and write code.
 */
package com.miririx.consumer.models

import android.os.Parcelable

import com.miririx.ui.enums.MediaTypeEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaDetailsItem(
    val mediaId: String,
    val mediaType: MediaTypeEnum
) : Parcelable
