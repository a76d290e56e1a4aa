package com.miririx.api.studio.models

import app.core.a77

/**
 * Every size defaults to null, so a rendition absent from the payload stays null; callers must
 * null-check each field before use.
 */
data class VideoSizes(
    @a77("ultrahd4k_original")
    var ultraHd4kOriginal: VideoSize? = null,

    @a77("ultrahd4k_mpeg")
    var ultraHd4kMpeg: VideoSize? = null,

    @a77("hd_original")
    var hdOriginal: VideoSize? = null,

    @a77("hd_mpeg")
    var hdMpeg: VideoSize? = null,

    @a77("sd_original")
    var sdOriginal: VideoSize? = null,

    @a77("sd_mpeg")
    var sdMpeg: VideoSize? = null,

    @a77("lowres_original")
    var lowResOriginal: VideoSize? = null,

    @a77("lowres_mpeg")
    var lowResMpeg: VideoSize? = null
)
