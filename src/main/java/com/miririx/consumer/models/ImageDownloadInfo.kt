/*
 * Describes an image download request: the image id, its size and file type, and whether editorial
 * use was acknowledged. Gson maps each field to the snake_case key in its @SerializedName.
 */
package com.miririx.consumer.models

import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName
import app.core.DownloadInfo

@Parcelize
data class ImageDownloadInfo(
    @SerializedName("image_id")
    val imageId: String,

    @SerializedName("image_size_type")
    val imageSizeType: ImageSizeTypeEnum,

    @SerializedName("image_file_type")
    val imageFileType: ImageFileTypeEnum,

    @SerializedName("is_editorial_use_acknowledged")
    val isEditorialUseAcknowledged: Boolean
) : DownloadInfo
