/*
 * Maps media kinds to ids and wire names, and findByName resolves a name back to a constant.
 */
package com.miririx.api.publicv2.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class MediaTypeEnum(val id: Int, private val displayName: String) : NamedEnum {
    @SerializedName("image")
    IMAGE(0, "image"),
    @SerializedName("video")
    VIDEO(1, "video"),
    @SerializedName("audio")
    AUDIO(2, "audio");

    override fun getName(): String = displayName

    companion object {
        fun findByName(name: String): MediaTypeEnum? {
            for (mte in MediaTypeEnum.values()) {
                // Compares ignoring case, unlike the other enums' exact lookups, so "Video" finds
                // VIDEO; no match returns null.
                if (mte.displayName.equals(name, ignoreCase = true)) {
                    return mte
                }
            }
            return null
        }
    }
}
