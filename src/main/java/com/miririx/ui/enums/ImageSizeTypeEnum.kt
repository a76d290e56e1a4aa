/*
 * Catalogues the image renditions an item can be requested in. Each one has a numeric id, a
 * display name, an optional CDN asset name, a string resource for its label and two pixel sizes.
 * Gson reads and writes the constants through their SerializedName values. The companion lookups
 * find a constant by id, display name or CDN asset name by scanning entries in declaration order
 * and returning the first match, so declaration order decides which constant wins when two share a
 * key. compare orders sizes by id, not by pixel size.
 */
package com.miririx.ui.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.miririx.common.R
import com.miririx.common.interfaces.ImageSizeType
import com.miririx.ui.interfaces.SizeTypeEnum

/**
 * id is the key that fromId and compare use. displayName is what getName returns and what fromName
 * matches. Entries with a null cdnAssetName can never be found through fromCdnName.
 */
enum class ImageSizeTypeEnum(
    open val id: Int,
    private val displayName: String,
    override val cdnAssetName: String?,
    @StringRes override val displayNameResourceId: Int,
    override val largeSidePx: Int,
    override val annotationPx: Int
) : ImageSizeType, SizeTypeEnum {
    @SerializedName(value = "thumb_small")
    THUMB_SMALL(
        id = 0,
        displayName = "thumb_small",
        cdnAssetName = "100nw",
        displayNameResourceId = R.string.common_image_size_thumb_small,
        largeSidePx = 100,
        annotationPx = 13
    ),

    @SerializedName(value = "thumb_large")
    THUMB_LARGE(
        id = 1,
        displayName = "thumb_large",
        cdnAssetName = "150nw",
        displayNameResourceId = R.string.common_image_size_thumb_large,
        largeSidePx = 150,
        annotationPx = 17
    ),

    /**
     * Shares id 1 and displayName "thumb_large" with THUMB_LARGE. So fromId(1) and
     * fromName("thumb_large") both return THUMB_LARGE, which is declared first, and compare ranks
     * the two as equal. This entry is reached only through Gson's "thumb_large_480" or by direct
     * reference.
     */
    @SerializedName(value = "thumb_large_480")
    THUMB_LARGE_480(
        id = 1,
        displayName = "thumb_large",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_thumb_large,
        largeSidePx = 480,
        annotationPx = 0
    ),

    @SerializedName(value = "mosaic_250")
    MOSAIC_250(
        id = 2,
        displayName = "mosaic_250",
        cdnAssetName = "250nw",
        displayNameResourceId = R.string.common_image_size_mosaic,
        largeSidePx = 250,
        annotationPx = 0
    ),

    @SerializedName(value = "small")
    SMALL(
        id = 3,
        displayName = "small",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_small,
        largeSidePx = 500,
        annotationPx = 0
    ),

    @SerializedName(value = "medium")
    MEDIUM(
        id = 4,
        displayName = "medium",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_medium,
        largeSidePx = 1000,
        annotationPx = 0
    ),

    /**
     * The constant is LARGE, but its Gson value and displayName are "huge". So fromName("huge")
     * returns it, while fromName("large") returns null.
     */
    @SerializedName(value = "huge")
    LARGE(
        id = 5,
        displayName = "huge",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_large,
        largeSidePx = 0,
        annotationPx = 0
    ),

    @SerializedName(value = "preview")
    PREVIEW_450(
        id = 6,
        displayName = "preview",
        cdnAssetName = "450w",
        displayNameResourceId = R.string.common_image_size_preview,
        largeSidePx = 450,
        annotationPx = 20
    ),

    @SerializedName(value = "original")
    ORIGINAL(
        id = 7,
        displayName = "original",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_original,
        largeSidePx = 0,
        annotationPx = 0
    ),

    @SerializedName(value = "vector")
    VECTOR(
        id = 8,
        displayName = "vector",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_vector,
        largeSidePx = 0,
        annotationPx = 0
    ),

    @SerializedName(value = "supersize")
    SUPERSIZE(
        id = 9,
        displayName = "supersize",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_supersize,
        largeSidePx = 0,
        annotationPx = 0
    ),

    @SerializedName(value = "preview_1000")
    PREVIEW_1000(
        id = 10,
        displayName = "preview_1000",
        cdnAssetName = null,
        displayNameResourceId = R.string.common_image_size_preview,
        largeSidePx = 1000,
        annotationPx = 0
    ),

    /**
     * Shares the mosaic label resource with MOSAIC_250. The two stay distinct through ids 2 and 11
     * and their CDN names.
     */
    @SerializedName(value = "mosaic_260")
    MOSAIC_260(
        id = 11,
        displayName = "mosaic_260",
        cdnAssetName = "260nw",
        displayNameResourceId = R.string.common_image_size_mosaic,
        largeSidePx = 260,
        annotationPx = 20
    ),

    @SerializedName(value = "preview_600")
    PREVIEW_600(
        id = 12,
        displayName = "preview_600",
        cdnAssetName = "600w",
        displayNameResourceId = R.string.common_image_size_preview,
        largeSidePx = 600,
        annotationPx = 20
    );

    /**
     * Returns displayName rather than the declared constant name, for example "huge" for LARGE.
     * Every fromName lookup compares against this value.
     */
    override fun getName(): String {
        return displayName
    }

    /**
     * Compares by id only. For example, SMALL.compare(MEDIUM) is 3.compareTo(4), which is -1. Any
     * other SizeTypeEnum implementation, or null, always yields -1, whatever its size.
     */
    override fun compare(other: SizeTypeEnum?): Int {
        if (other is ImageSizeTypeEnum) {
            return this.id.compareTo(other.id)
        }
        return -1
    }

    companion object {
        @JvmStatic
        fun fromId(value: Int): ImageSizeTypeEnum? {
            // Scans in declaration order, so for the shared id 1 the earlier THUMB_LARGE wins. An
            // id with no entry, such as 13 or -1, gives null.
            for (e in ImageSizeTypeEnum.entries) {
                if (e.id == value) {
                    return e
                }
            }
            return null
        }

        @JvmStatic
        fun fromName(value: String?): ImageSizeTypeEnum? {
            for (e in ImageSizeTypeEnum.entries) {
                // Every displayName is non-null, so a null value matches no entry and returns
                // null.
                if (e.getName() == value) {
                    return e
                }
            }
            return null
        }

        @JvmStatic
        fun fromCdnName(value: String?): ImageSizeTypeEnum? {
            // The early return is needed because a null value would otherwise equal the null
            // cdnAssetName of THUMB_LARGE_480 and return it. For example, "260nw" gives MOSAIC_260
            // and "450w" gives PREVIEW_450.
            value ?: return null
            for (e in ImageSizeTypeEnum.entries) {
                if (e.cdnAssetName == value) {
                    return e
                }
            }
            return null
        }
    }
}
