/*
 * Turns image size details into display strings: titles, descriptions and size labels built from
 * pixel dimensions, inch dimensions, dpi and file size. All numbers go through one locale-aware
 * number format set up at construction. The interface methods return an empty string for any
 * ImageInfo that is not an ImageSizeDetails. Vector sizes get a fixed resource text instead of
 * measurements.
 */
package app.core

import android.content.Context
import com.miririx.consumer.R
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.models.ImageInfo
import com.miririx.ui.models.ImageSizeDetails
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Formats the image sizes for the user to see.
 */
class ImageSizeFormatter(
    private val context: Context,
    private val resourceProvider: ResourceProvider,
) : MediaSizeFormatter {

    private var numberFormat: NumberFormat = NumberFormat.getNumberInstance(LocaleUtils.getCurrentLocale(context))

    /**
     * The cast requires the locale's format to be a DecimalFormat. The pattern keeps grouping and
     * at most one decimal, so 1234.56 shows as 1,234.6 in an English locale.
     */
    init {
        (numberFormat as DecimalFormat).applyPattern("#,###.#")
    }

    override fun formatTitle(mediaSizeDetails: ImageInfo): String =
        if (mediaSizeDetails is ImageSizeDetails) {
            // Produces one comma-separated line: pixels, inches, dpi in parentheses, then file
            // size.
            formatWithPattern(mediaSizeDetails, "%s, %s (%s), %s")
        } else {
            ""
        }

    override fun formatDescription(mediaSizeDetails: ImageInfo): String =
        if (mediaSizeDetails is ImageSizeDetails) {
            // Uses the same four parts as the title, split across lines.
            formatWithPattern(mediaSizeDetails, "%s\n%s (%s)\n%s")
        } else {
            ""
        }

    /**
     * The size name comes from its string resource and is followed by the format name in
     * parentheses. This requires size to be non-null.
     */
    override fun formatSizeLabel(mediaSizeDetails: ImageInfo): String =
        if (mediaSizeDetails is ImageSizeDetails) {
            "%s (%s)".format(
                resourceProvider.getString(mediaSizeDetails.size?.displayNameResourceId!!),
                mediaSizeDetails.format?.getName(),
            )
        } else {
            ""
        }

    fun formatWithPattern(
        imageSizeDetails: ImageSizeDetails,
        format: String,
    ): String {
        // Details with no size type give an empty string.
        val size = imageSizeDetails.size ?: return ""
        return if (size == ImageSizeTypeEnum.VECTOR) {
            resourceProvider.getString(R.string.download_vector_desc)
        } else {
            // Fills the placeholders in order: pixel dimensions, inch dimensions, dpi and file
            // size.
            format.format(
                formatDimensionsPx(imageSizeDetails),
                formatDimensionsInches(imageSizeDetails),
                formatDpi(imageSizeDetails),
                formatFileSize(imageSizeDetails),
            )
        }
    }

    fun formatWidth(imageSizeDetails: ImageSizeDetails): String =
        numberFormat.format(imageSizeDetails.width)

    fun formatHeight(imageSizeDetails: ImageSizeDetails): String =
        numberFormat.format(imageSizeDetails.height)

    /**
     * For example, 3000 px at 300 dpi gives 10 inches, shown with a double-prime sign as 10″.
     */
    fun formatWidthInches(imageSizeDetails: ImageSizeDetails): String =
        numberFormat.format(getWidthInches(imageSizeDetails)) + '\u2033'

    fun formatHeightInches(imageSizeDetails: ImageSizeDetails): String =
        numberFormat.format(getHeightInches(imageSizeDetails)) + '\u2033'

    fun formatDpi(imageSizeDetails: ImageSizeDetails): String =
        numberFormat.format(imageSizeDetails.dpi) + "dpi"

    fun formatFileSize(imageSizeDetails: ImageSizeDetails): String {
        val locale = LocaleUtils.getCurrentLocale(context)
        // Looks up the locale again on each call and requires it to be non-null.
        return FileSizeFormatter.format(imageSizeDetails.fileSize, context, locale!!, 1)
    }

    /**
     * For example, 3000 by 2000 gives "3,000 x 2,000 px".
     */
    fun formatDimensionsPx(imageSizeDetails: ImageSizeDetails) =
        formatWidth(imageSizeDetails) + " x " + formatHeight(imageSizeDetails) + " px"

    fun formatDimensionsInches(imageSizeDetails: ImageSizeDetails) =
        formatWidthInches(imageSizeDetails) + " x " + formatHeightInches(imageSizeDetails)

    /**
     * A dpi of zero yields 0.0 instead of an infinite quotient.
     */
    fun getWidthInches(imageSizeDetails: ImageSizeDetails): Double =
        if (imageSizeDetails.dpi != 0) {
            imageSizeDetails.width.toDouble() / imageSizeDetails.dpi
        } else {
            0.0
        }

    fun getHeightInches(imageSizeDetails: ImageSizeDetails): Double =
        if (imageSizeDetails.dpi != 0) {
            imageSizeDetails.height.toDouble() / imageSizeDetails.dpi
        } else {
            0.0
        }

    companion object
}
