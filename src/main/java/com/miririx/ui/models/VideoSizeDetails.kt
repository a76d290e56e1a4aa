/*
 * Describes one size variant of a video as mutable fields of a Parcelable that implements
 * ImageInfo. The interface's generic members are computed from these fields, with resolution
 * serving as the size type and format as the file format.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.VideoSizeTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoSizeDetails(
    override var height: Int = 0,
    override var width: Int = 0,

    override var fileSize: Long = 0L,

    var name: String? = null,

    var internalName: String? = null,

    override var displayName: String? = null,

    var resolution: VideoSizeTypeEnum? = null,


    var fps: Float = 0.0f,

    var format: VideoFileTypeEnum? = null,

    override var sizeFormat: VideoSizeFormatTypeEnum? = null,

    override var isLicensable: Boolean = false,
) : ImageInfo, Parcelable {
    override val fileFormat: FileTypeEnum?
        get() = format
    /**
     * Gives an empty string rather than null when format is unset.
     */
    override val formatName: String
        get() = format?.name ?: ""
    /**
     * Computed from the data-class hashCode, so it changes whenever any constructor property is
     * reassigned.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val sizeType: SizeTypeEnum?
        get() = resolution
    val sizeFormatType: VideoSizeTypeEnum?
        get() = sizeFormat?.size
    override val displayNameResourceId: Int
        get() = resolution?.displayNameResourceId ?: -1
}
