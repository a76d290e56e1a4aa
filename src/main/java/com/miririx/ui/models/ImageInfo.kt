/*
 * Describes one size a media item can be licensed in. largestSide feeds sizeComparator, which
 * sorts sizes from smallest to largest.
 */
package com.miririx.ui.models

import app.core.ItemIdentifiable
import com.miririx.ui.interfaces.FileTypeEnum
import com.miririx.ui.interfaces.SizeFormatTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum

/**
 * A size a media item can be licensed in: its pixel dimensions, file size and format, and the
 * size type it belongs to.
 */
interface ImageInfo : ItemIdentifiable {
    /**
     * Together with height, only the larger side counts for ordering.
     */
    val width: Int
    val height: Int
    /**
     * A byte count held in a Long, so files over 2 GB still fit.
     */
    val fileSize: Long
    val displayName: String?
    val displayNameResourceId: Int
    val sizeFormat: SizeFormatTypeEnum?
    val sizeType: SizeTypeEnum?
    val fileFormat: FileTypeEnum?
    val formatName: String
    val isLicensable: Boolean

    /**
     * The longer of the two sides; a 4000 x 3000 image gives 4000.
     */
    val largestSide: Int
        get() = maxOf(width, height)

    /**
     * 3000 x 4000 and 4000 x 2000 both rank as 4000; a stable sort such as sortedWith keeps such
     * ties in their input order.
     */
    companion object {
        /**
         * Orders ascending by largest side, smallest first.
         */
        @JvmStatic
        fun sizeComparator(): Comparator<ImageInfo> = compareBy { it.largestSide }
    }
}
