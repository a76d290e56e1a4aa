/*
 * Mutable parcelable details of one image size, shown through the generic ImageInfo interface.
 * Getters map its image enums to the interface types: size serves sizeType, and format serves
 * fileFormat and formatName.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeFormatTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeFormatTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageSizeDetails(override var height: Int = 0,
                            override var width: Int = 0,
                            override var fileSize: Long = 0,
                            override var displayName: String? = null,
                            var dpi: Int = 0,
                            var format: ImageFileTypeEnum? = null,
                            override var isLicensable: Boolean = false,
                            var size: ImageSizeTypeEnum? = null,
                            override var sizeFormat: ImageSizeFormatTypeEnum? = null) : ImageInfo, Parcelable {

    /**
     * Falls back to -1 when size is null.
     */
    override val displayNameResourceId: Int
        get() = size?.displayNameResourceId ?: -1

    /**
     * Derived from the data-class hashCode, so equal details share an id and the id changes after
     * any constructor property is mutated.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    // Narrows the generic size format to the image-specific enum
    fun setSizeFormat(sfte: SizeFormatTypeEnum?) {
        // A null argument is accepted; any other SizeFormatTypeEnum implementation throws
        // ClassCastException here.
        sizeFormat = sfte as ImageSizeFormatTypeEnum?
    }

    /**
     * Empty string when format is null.
     */
    override val formatName: String
        get() = format?.getName() ?: ""

    override val fileFormat: FileTypeEnum?
        get() = format

    override val sizeType: SizeTypeEnum?
        get() = size
}
