package com.miririx.api.studio.models

import app.core.JsonName
import com.miririx.api.common.models.Meta

/**
 * Keys use hyphens, not underscores. Any page value may be null when absent.
 */
data class LicenseMeta(
    @JsonName("first-page")
    var firstPage: Int? = null,
    @JsonName("last-page")
    var lastPage: Int? = null,
    @JsonName("total-count")
    var totalCount: Int? = null,
    @JsonName("next-page")
    var nextPage: Int? = null
): Meta
