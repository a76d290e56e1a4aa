/*
 * Maps image file formats to numeric ids and wire names; Gson reads the @SerializedName value, and
 * fromId or fromName turn either key back into a constant.
 */
package com.miririx.api.publicv2.enums

import com.google.gson.annotations.SerializedName
import com.miririx.common.interfaces.NamedEnum

enum class ImageFileTypeEnum(val id: Int,
                             private val displayName: String) : NamedEnum {
    @SerializedName("jpg")
    JPEG(0, "jpg"),
    @SerializedName("tiff")
    TIFF(1, "tiff"),
    @SerializedName("eps")
    EPS(2, "eps");

    override fun getName(): String = displayName

    companion object {

        @JvmStatic
        fun fromId(id: Int): ImageFileTypeEnum? {
            return values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): ImageFileTypeEnum? {
            // Exact, case-sensitive match, so "jpeg" or a null name yields null; JPEG answers only
            // to "jpg".
            return values().find { it.getName() == name }
        }

    }

}
