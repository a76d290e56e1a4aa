package com.miririx.consumer.models

import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum

import kotlinx.parcelize.Parcelize

import app.core.a77
import app.core.DownloadInfo

/**
 * Serialized keys are fixed strings, so renaming a property does not change the key it is written
 * under.
 */
@Parcelize
data class ImageDownloadInfo(
    @a77("image_id")
    val imageId: String,

    @a77("image_size_type")
    val imageSizeType: ImageSizeTypeEnum,

    @a77("image_file_type")
    val imageFileType: ImageFileTypeEnum,

    @a77("is_editorial_use_acknowledged")
    val isEditorialUseAcknowledged: Boolean
) : DownloadInfo
