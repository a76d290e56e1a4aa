package com.miririx.ui.models

import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.enums.MediaTypeEnum

/**
 * One of the signed-in user's collections (folders) as the screens and analytics name it.
 */
data class MyCollection(
    val id: String,
    val name: String?,
    val shareCode: String? = null,
    val coverUrl: String? = null,
    val coverUrlSize: ImageSizeType? = null,
    val coverPreviewType: MediaTypeEnum? = null,
    val imageCount: Int = 0,
    val videoCount: Int = 0
) {
    fun equalsContent(other: MyCollection): Boolean = this == other
}
