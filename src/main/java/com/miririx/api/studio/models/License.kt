package com.miririx.api.studio.models

import app.core.Identifiable
import app.core.JsonName
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.LicenseTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media
import com.miririx.api.studio.interfaces.SizeTypeEnum
import java.util.Date

/**
 * Every field is nullable with a default, so a License can be built empty and any absent key stays
 * null. The media item key is hyphenated, unlike the underscored keys; keep each name exactly as
 * written.
 */
data class License(
    @JsonName("content_id")
    var contentId: String? = null,
    @JsonName("content_type")
    var contentType: MediaTypeEnum? = null,
    @JsonName("content_size")
    var contentSize: SizeTypeEnum? = null,
    @JsonName("content_provider")
    var contentProvider: ContentProviderEnum? = null,
    @JsonName("license_name")
    var licenseName: LicenseTypeEnum? = null,
    @JsonName("global_accounts_user_id")
    var globalAccountsUserId: Int? = null,
    @JsonName("insert_time")
    var insertTime: Date? = null,
    @JsonName("product")
    var product: Product? = null,
    @JsonName("media-item")
    var mediaItem: Media? = null,
    @JsonName("meta")
    var meta: LicenseMeta? = null,
    @JsonName("id")
    override var id: String? = null
) : Identifiable
