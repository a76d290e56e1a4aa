/*
 * Describes one piece of licensed content as JSON through Gson key names, combining type, size,
 * format, license name and subscription.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum
import com.miririx.api.studio.interfaces.SizeTypeEnum

/**
 * Only the first two parameters have defaults, so callers must pass the last four explicitly, even
 * as null.
 */
data class LicenseContent (
    @SerializedName("content_id")
    var contentId: String? = null,
    @SerializedName("content_type")
    var contentType: MediaTypeEnum? = null,
    @SerializedName("content_size")
    var contentSize: SizeTypeEnum?,
    @SerializedName("content_format")
    var contentFormat: FileTypeEnum?,
    @SerializedName("license_name")
    var licenseName: LicenseTypeEnum?,
    @SerializedName("subscription_id")
    var subscriptionId: String?,
)
