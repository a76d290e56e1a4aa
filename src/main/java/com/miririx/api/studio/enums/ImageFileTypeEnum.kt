/*
 * Image file formats implementing FileTypeEnum, whose getName() returns the same lowercase string
 * that Gson uses.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.interfaces.FileTypeEnum

enum class ImageFileTypeEnum(private val displayName: String) : FileTypeEnum {
    /**
     * The name is "jpg", so fromName("jpeg") returns null.
     */
    @SerializedName("jpg")
    JPEG("jpg"),

    @SerializedName("tiff")
    TIFF("tiff"),

    @SerializedName("eps")
    EPS("eps");

    override fun getName(): String = displayName

    companion object {
        /**
         * Null input is allowed and returns null.
         */
        @JvmStatic
        fun fromName(name: String?): ImageFileTypeEnum? {
            return entries.firstOrNull { it.getName() == name }
        }
    }
}
