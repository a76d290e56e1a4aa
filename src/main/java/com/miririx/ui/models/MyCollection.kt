/*
 * Carries a collection's id, name, cover and item counts per kind as a Parcelable, so it can
 * travel in bundles between screens.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * One of the signed-in user's collections (folders) as the screens and analytics name it.
 */
@Parcelize
data class MyCollection(
    val id: String,
    val name: String?,
    val shareCode: String? = null,
    val coverUrl: String? = null,
    val coverUrlSize: ImageSizeType? = null,
    val coverPreviewType: MediaTypeEnum? = null,
    val imageCount: Int = 0,
    val videoCount: Int = 0,
    val hasAudios: Boolean = false,
    val sfxCount: Int = 0
) : Parcelable {
    /**
     * Uses data-class equality over every field, id included, so two copies that differ only in
     * coverUrl are not equal content.
     */
    fun equalsContent(other: MyCollection): Boolean = this == other
}
