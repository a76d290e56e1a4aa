package com.miririx.api.common.models

/**
 * Media uploader custom options
 */
data class MediaUploaderOptions(
    var headers: HashMap<String, String>? = null
)
