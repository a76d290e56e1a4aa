package com.miririx.api.studio.models

import app.core.a77

/**
 * Either format may be missing independently; both default to null.
 */
data class VideoUrls(
    @a77("webm")
    var webm: String? = null,
    @a77("mp4")
    var mp4: String? = null
)
