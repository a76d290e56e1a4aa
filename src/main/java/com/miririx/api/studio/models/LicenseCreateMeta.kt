package com.miririx.api.studio.models

import app.core.JsonName

/**
 * Defaults to an empty list, never null, so callers can iterate directly.
 */
data class LicenseCreateMeta(
    @JsonName("licensed_content") var licensedContent: List<LicensedContent> = emptyList(),
)
