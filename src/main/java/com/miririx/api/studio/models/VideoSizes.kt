/*
 * Maps a JSON object of video renditions, keyed by quality tier and encoding, onto one optional
 * VideoSize per key through Gson.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 * Each property defaults to null, so any key missing from the payload stays null.
 */
data class VideoSizes(
    @SerializedName("ultrahd4k_original")
    var ultraHd4kOriginal: VideoSize? = null,

    @SerializedName("ultrahd4k_mpeg")
    var ultraHd4kMpeg: VideoSize? = null,

    @SerializedName("hd_original")
    var hdOriginal: VideoSize? = null,

    @SerializedName("hd_mpeg")
    var hdMpeg: VideoSize? = null,

    @SerializedName("sd_original")
    var sdOriginal: VideoSize? = null,

    @SerializedName("sd_mpeg")
    var sdMpeg: VideoSize? = null,

    @SerializedName("lowres_original")
    var lowResOriginal: VideoSize? = null,

    @SerializedName("lowres_mpeg")
    var lowResMpeg: VideoSize? = null
)
