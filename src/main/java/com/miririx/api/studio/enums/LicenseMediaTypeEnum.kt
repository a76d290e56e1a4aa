/*
 * Media types used for licensing, where the wire strings do not follow the constant identifiers.
 * fromName matches against those strings.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class LicenseMediaTypeEnum(private val displayName: String) : NamedEnum {

    /**
     * IMAGE serializes as "photo" and EDITORIAL_IMAGE as "image", so fromName("image") returns
     * EDITORIAL_IMAGE, not IMAGE.
     */
    @SerializedName("photo")
    IMAGE("photo"),

    @SerializedName("image")
    EDITORIAL_IMAGE("image"),

    @SerializedName("video")
    VIDEO("video"),

    /**
     * The wire name for AUDIO is "track", so fromName("audio") returns null.
     */
    @SerializedName("track")
    AUDIO("track");

    override fun getName(): String = displayName

    companion object {
        @JvmStatic
        fun fromName(name: String?): LicenseMediaTypeEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
