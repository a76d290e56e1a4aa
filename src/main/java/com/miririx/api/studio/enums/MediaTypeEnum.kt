/*
 * Names the media kinds for JSON and for code. Gson writes the annotation value and also accepts
 * the plural alternate forms when reading. fromName only knows the strings that getName returns.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

/**
 * This enum contains all possible media type values.
 */
enum class MediaTypeEnum(private val displayName: String) : NamedEnum {
    @SerializedName(value = "image", alternate = ["images"])
    IMAGE("image"),

    @SerializedName(value = "photo", alternate = ["photos"])
    PHOTO("photo"),

    @SerializedName(value = "video", alternate = ["videos"])
    VIDEO("video"),

    @SerializedName(value = "audio", alternate = ["audios"])
    AUDIO("audio"),

    /**
     * JSON uses the plural "musics" for this constant and "rex-assets" for the next, yet getName
     * returns the singular forms. So fromName("musics") gives null.
     */
    @SerializedName(value = "musics")
    MUSIC("music"),

    @SerializedName(value = "rex-assets")
    REX_ASSET("rex-asset"),

    @SerializedName(value = "cms-entry")
    CMS_ENTRY("cms-entry");

    override fun getName(): String = displayName

    companion object {
        @JvmStatic
        fun fromName(name: String): MediaTypeEnum? = entries.find { it.getName() == name }
    }
}
