package com.miririx.api.studio.models

import support.JsonName

/**
 * Every field is nullable and defaults to null, so partial results construct.
 */
data class ReverseImageSearchResult(
        @JsonName("id")
        var id: String? = null,
        @JsonName("uid")
        var uid: String? = null,
        @JsonName("score")
        var score: Float? = null)
