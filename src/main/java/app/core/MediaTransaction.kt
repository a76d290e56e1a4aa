package app.core

import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum

/**
 * A paid-for download of one media item: what is licensed, in which size and format.
 */
interface MediaTransaction : ItemIdentifiable {
    val mediaId: String?
    val licenseType: LicenseTypeEnum?
    val mediaType: MediaTypeEnum?
    val fileType: FileTypeEnum?
    val sizeType: SizeTypeEnum?
}
