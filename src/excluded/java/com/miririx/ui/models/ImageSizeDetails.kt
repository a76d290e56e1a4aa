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

    override val displayNameResourceId: Int
        get() = size?.displayNameResourceId ?: -1

    /**
     * The id is the data-class hash of every constructor field, so changing any mutable field
     * changes the id.
     */
    override fun getItemId(): Long = hashCode().toLong()

    // Narrows the generic size format to the image-specific enum
    override fun setSizeFormat(sfte: SizeFormatTypeEnum?) {
        // The cast throws ClassCastException for a non-null format of another enum type; null
        // passes through unchanged.
        sizeFormat = sfte as ImageSizeFormatTypeEnum?
    }

    override fun getFormatName(): String {
        // Returns an empty string, never null, when no format is set.
        return format?.getName() ?: ""
    }

    override val fileFormat: FileTypeEnum?
        get() = format

    override fun getSizeType(): SizeTypeEnum? {
        return size
    }
}
