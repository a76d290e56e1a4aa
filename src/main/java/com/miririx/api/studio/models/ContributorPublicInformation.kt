/*
 * Gson-mapped public account id, contributor id and display name of a contributor.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable but has no default, so Kotlin callers must pass all three.
 */
data class ContributorPublicInformation(
        @SerializedName("accounts_id")
        var accountsId: String?,

        @SerializedName("contributor_id")
        var contributorId: String?,

        @SerializedName("display_name")
        var displayName: String?
)
