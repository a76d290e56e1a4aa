package com.miririx.consumer.models

import android.os.Parcelable

import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum

import kotlinx.parcelize.Parcelize

import app.core.a77
import app.core.DownloadInfo

/**
 * Like ImageDownloadInfo, but with video fields; both classes use the same
 * is_editorial_use_acknowledged key string.
 */
@Parcelize
data class VideoDownloadInfo(
    @a77("video_id")
    val videoId: String,

    @a77("video_size_type")
    val videoSizeType: VideoSizeTypeEnum,

    @a77("video_file_type")
    val videoFileType: VideoFileTypeEnum,

    @a77("is_editorial_use_acknowledged")
    val isEditorialUseAcknowledged: Boolean
) : DownloadInfo, Parcelable
