package com.miririx.api.studio.models

import app.core.JsonName

/**
 * No defaults: all three values must be passed, though each may be null.
 */
data class ContributorPublicInformation(
        @JsonName("accounts_id")
        var accountsId: String?,

        @JsonName("contributor_id")
        var contributorId: String?,

        @JsonName("display_name")
        var displayName: String?
)
