package com.miririx.api.studio.models

import core.JsonKey
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum
import com.miririx.api.studio.interfaces.SizeTypeEnum

/**
 * Every property is a nullable var defaulting to null, so an instance can be built empty and
 * filled field by field; callers must null-check each one. Equality covers all nine fields, so
 * differing downloadId values make instances unequal.
 */
data class LicensedContent (
    /**
     * Content id of downloadable file
     */
    @JsonKey("content_id")
    var contentId: String? = null,

    /**
     * Type of content downloaded
     */
    @JsonKey("content_type")
    var contentType: MediaTypeEnum? = null,

    @JsonKey("content_size")
    var contentSize: SizeTypeEnum? = null,

    @JsonKey("content_format")
    var contentFormat: FileTypeEnum? = null,

    /**
     * Name of license applied to downloaded content
     */
    @JsonKey("license_name")
    var licenseName: String? = null,

    /**
     * URL of the downloadable file
     */
    @JsonKey("download_url")
    var downloadUrl: String? = null,

    /**
     * Unique Id of the download
     */
    @JsonKey("download_id")
    var downloadId: String? = null,

    /**
     * Indicates if the content was previously downloaded
     */
    @JsonKey("is_redownload")
    var isRedownload: Boolean? = null,

    @JsonKey("content_license_id")
    var contentLicenseId: String? = null
)
