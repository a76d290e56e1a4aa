/*
 * Lists image rendition sizes, each carrying a numeric id, a wire name used both by Gson and by
 * fromName, a nullable cdnAssetName, a string resource for its label and pixel values exposed
 * through ImageSizeType. Callers turn a stored id or name back into a constant with fromId or
 * fromName, each a linear scan over values() that returns null when nothing matches.
 */
package com.miririx.api.publicv2.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.miririx.common.R
import com.miririx.common.interfaces.ImageSizeType
import com.miririx.common.interfaces.NamedEnum

enum class ImageSizeTypeEnum(val id: Int,
                             private val displayName: String,
                             override val cdnAssetName: String?,
                             @StringRes val displayNameResourceId: Int,
                             override val largeSidePx: Int,
                             override val annotationPx: Int) : ImageSizeType, NamedEnum {
    /**
     * Only THUMB_SMALL, THUMB_LARGE, MOSAIC_250, MOSAIC_260, PREVIEW_450 and PREVIEW_600 have a
     * non-null cdnAssetName; PREVIEW_1000 has none though it shares the preview label resource.
     */
    @SerializedName("thumb_small")
    THUMB_SMALL(0, "thumb_small", "100nw", R.string.common_image_size_thumb_small, 100, 13),
    @SerializedName("thumb_large")
    THUMB_LARGE(1, "thumb_large", "150nw", R.string.common_image_size_thumb_large, 150, 17),
    @SerializedName("mosaic_250")
    MOSAIC_250(2, "mosaic_250", "250nw", R.string.common_image_size_mosaic, 250, 0),
    @SerializedName("small")
    SMALL(3, "small", null, R.string.common_image_size_small, 500, 0),
    @SerializedName("medium")
    MEDIUM(4, "medium", null, R.string.common_image_size_medium, 1000, 0),
    /**
     * The constant is LARGE but its wire and lookup name is "huge", so fromName("huge") returns
     * LARGE and fromName("large") returns null.
     */
    @SerializedName("huge")
    LARGE(5, "huge", null, R.string.common_image_size_large, 0, 0),
    @SerializedName("preview")
    PREVIEW_450(6, "preview", "450w", R.string.common_image_size_preview, 450, 20),
    @SerializedName("original")
    ORIGINAL(7, "original", null, R.string.common_image_size_original, 0, 0),
    @SerializedName("vector")
    VECTOR(8, "vector", null, R.string.common_image_size_vector, 0, 0),
    @SerializedName("supersize")
    SUPERSIZE(9, "supersize", null, R.string.common_image_size_supersize, 0, 0),
    @SerializedName("preview_1000")
    PREVIEW_1000(10, "preview_1000", null, R.string.common_image_size_preview, 1000, 0),
    @SerializedName("mosaic_260")
    MOSAIC_260(11, "mosaic_260", "260nw", R.string.common_image_size_mosaic, 260, 20),
    @SerializedName("preview_600")
    PREVIEW_600(12, "preview_600", "600w", R.string.common_image_size_preview, 600, 20);

    override fun getName(): String = displayName

    companion object {

        @JvmStatic
        fun fromId(id: Int): ImageSizeTypeEnum? {
            return values().find { it.id == id }
        }

        @JvmStatic
        fun fromName(name: String?): ImageSizeTypeEnum? {
            return values().find { it.getName() == name }
        }

    }

}
