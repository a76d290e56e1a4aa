/*
 * Carries the body of a license creation call, with the required cookies string and content
 * entries under snake_case JSON names.
 */
package com.miririx.api.studio.models.request

import app.core.JsonSkip
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.LicenseContent

/**
 * shouldRelicense is annotated to be left out of JSON in both directions, unlike the two named
 * fields.
 */
data class LicenseCreateRequest(
    @Expose(deserialize = false, serialize = false)
    @JsonSkip
    var shouldRelicense: Boolean = false,

    @SerializedName("required_cookies") var requiredCookies: String = "",
    @SerializedName("content") var content: List<LicenseContent>,
)
