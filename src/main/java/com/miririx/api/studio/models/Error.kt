/*
 * Gson-mapped error entry with id, status, title and detail.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * All four are nullable strings that default to null, including status.
 */
data class Error(
        @SerializedName("id")
        var id: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("detail")
        var detail: String? = null,
)
