/*
 * Holds paging numbers read from hyphenated JSON keys and serves as the Meta for license lists.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.common.models.Meta

/**
 * When a key such as "next-page" is absent, its property stays null.
 */
data class LicenseMeta(
    @SerializedName("first-page")
    var firstPage: Int? = null,
    @SerializedName("last-page")
    var lastPage: Int? = null,
    @SerializedName("total-count")
    var totalCount: Int? = null,
    @SerializedName("next-page")
    var nextPage: Int? = null
): Meta
