package com.miririx.api.studio.models

import app.core.JsonName

/**
 * Every field is an optional string, so an empty Error() is valid.
 */
data class Error(
        @JsonName("id")
        var id: String? = null,

        @JsonName("status")
        var status: String? = null,

        @JsonName("title")
        var title: String? = null,

        @JsonName("detail")
        var detail: String? = null,
)
