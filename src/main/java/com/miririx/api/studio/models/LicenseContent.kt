package com.miririx.api.studio.models

import app.core.JsonName
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum
import com.miririx.api.studio.interfaces.SizeTypeEnum

/**
 * Only contentId and contentType have defaults. The other four must always be passed when
 * constructing, even if the value is null.
 */
data class LicenseContent (
    @JsonName("content_id")
    var contentId: String? = null,
    @JsonName("content_type")
    var contentType: MediaTypeEnum? = null,
    @JsonName("content_size")
    var contentSize: SizeTypeEnum?,
    @JsonName("content_format")
    var contentFormat: FileTypeEnum?,
    @JsonName("license_name")
    var licenseName: LicenseTypeEnum?,
    @JsonName("subscription_id")
    var subscriptionId: String?,
)
