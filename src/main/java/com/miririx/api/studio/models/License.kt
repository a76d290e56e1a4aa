/*
 * Maps a license record to and from JSON through Gson field names, so each Kotlin property reads
 * or writes the quoted key above it. Every property is nullable and defaults to null, so a missing
 * key leaves its property null rather than failing.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media
import com.miririx.api.studio.interfaces.SizeTypeEnum
import java.util.Date

/**
 * All constructor parameters have defaults, so Kotlin also generates a no-argument constructor.
 * The id property fulfils Identifiable, and the media item is read from the hyphenated key
 * "media-item".
 */
data class License(
    @SerializedName("content_id")
    var contentId: String? = null,
    @SerializedName("content_type")
    var contentType: MediaTypeEnum? = null,
    @SerializedName("content_size")
    var contentSize: SizeTypeEnum? = null,
    @SerializedName("content_provider")
    var contentProvider: ContentProviderEnum? = null,
    @SerializedName("license_name")
    var licenseName: LicenseTypeEnum? = null,
    @SerializedName("global_accounts_user_id")
    var globalAccountsUserId: Int? = null,
    @SerializedName("insert_time")
    var insertTime: Date? = null,
    @SerializedName("product")
    var product: Product? = null,
    @SerializedName("media-item")
    var mediaItem: Media? = null,
    @SerializedName("meta")
    var meta: LicenseMeta? = null,
    @SerializedName("id")
    override var id: String? = null
) : Identifiable
