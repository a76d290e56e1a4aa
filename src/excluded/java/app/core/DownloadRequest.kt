package app.core

import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum

/** A licence download the user asked for on the download screen. */
data class DownloadRequest(
    val mediaType: MediaTypeEnum,
    val mediaId: String,
    val sizeType: SizeTypeEnum,
    val fileType: FileTypeEnum,
    val licenseType: LicenseTypeEnum,
    val subscriptionId: String?,
    val hasPurchasedSizes: Boolean,
) {
    val selectedItem: LicenseRequestData
        get() = LicenseRequestData(mediaId, mediaType, sizeType, fileType, licenseType, subscriptionId)
}
