package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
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
    @SerializedName("content_id")
    var contentId: String? = null,

    /**
     * Type of content downloaded
     */
    @SerializedName("content_type")
    var contentType: MediaTypeEnum? = null,

    @SerializedName("content_size")
    var contentSize: SizeTypeEnum? = null,

    @SerializedName("content_format")
    var contentFormat: FileTypeEnum? = null,

    /**
     * Name of license applied to downloaded content
     */
    @SerializedName("license_name")
    var licenseName: String? = null,

    /**
     * URL of the downloadable file
     */
    @SerializedName("download_url")
    var downloadUrl: String? = null,

    /**
     * Unique Id of the download
     */
    @SerializedName("download_id")
    var downloadId: String? = null,

    /**
     * Indicates if the content was previously downloaded
     */
    @SerializedName("is_redownload")
    var isRedownload: Boolean? = null,

    @SerializedName("content_license_id")
    var contentLicenseId: String? = null
)
