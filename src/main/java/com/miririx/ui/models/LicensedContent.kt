/*
 * A mutable, parcelable record of a media item's license and download details, so it can be passed
 * between Android components.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so a no-argument instance is valid and readers must null-check
 * each value.
 */
@Parcelize
data class LicensedContent(
    var mediaId : String? = null,
    var mediaType: MediaTypeEnum? = null,
    var mediaSize: SizeTypeEnum? = null,
    var mediaFormat: FileTypeEnum? = null,
    var licenseId : String? = null,
    var licenseType: LicenseTypeEnum? = null,
    var isRedownload : Boolean? = null,
    var failedException: Throwable? = null,
    var downloadUrl : String? = null,
    var subscriptionId: String? = null) : Parcelable
