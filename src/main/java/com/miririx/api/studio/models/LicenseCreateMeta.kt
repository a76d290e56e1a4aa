/*
 * Wraps the licensed content list under "licensed_content", defaulting to empty.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class LicenseCreateMeta(
    @SerializedName("licensed_content") var licensedContent: List<LicensedContent> = emptyList(),
)
