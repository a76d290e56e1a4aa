/*
 * Describes a video download request in the same shape as ImageDownloadInfo: video id, size and
 * file type, and the editorial-use flag. Gson uses the snake_case @SerializedName keys, and this
 * class declares Parcelable itself.
 */
package com.miririx.consumer.models

import android.os.Parcelable

import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName
import app.core.DownloadInfo

@Parcelize
data class VideoDownloadInfo(
    @SerializedName("video_id")
    val videoId: String,

    @SerializedName("video_size_type")
    val videoSizeType: VideoSizeTypeEnum,

    @SerializedName("video_file_type")
    val videoFileType: VideoFileTypeEnum,

    @SerializedName("is_editorial_use_acknowledged")
    val isEditorialUseAcknowledged: Boolean
) : DownloadInfo, Parcelable
