/*
 * Formats VideoSizeDetails into display text for the MediaSizeFormatter interface and returns
 * empty text for any other ImageInfo. Width and height use a locale-grouped pattern and fps a
 * pattern with up to two decimals. formatWithPattern joins dimensions, fps, file type and file
 * size into the title or the description.
 */
package app.core

import android.content.Context
import com.miririx.ui.models.ImageInfo
import com.miririx.ui.models.VideoSizeDetails
import java.text.DecimalFormat
import java.text.NumberFormat

class VideoSizeFormatter(
    private val context: Context,
    private val resourceProvider: ResourceProvider
) : MediaSizeFormatter {

    /**
     * The grouping separator follows the current locale, so in an English locale 1920 becomes
     * 1,920 and formatDimensions gives 1,920 x 1,080 px.
     */
    private val numberFormat = (NumberFormat.getNumberInstance(LocaleUtils.getCurrentLocale(context)) as DecimalFormat)
        .apply { applyPattern("#,###") }
    private val decimalFormat = DecimalFormat("#.##")

    fun formatWidth(videoSizeDetails: VideoSizeDetails): String = numberFormat.format(videoSizeDetails.width)
    fun formatHeight(videoSizeDetails: VideoSizeDetails): String = numberFormat.format(videoSizeDetails.height)
    fun formatDimensions(videoSizeDetails: VideoSizeDetails): String = formatWidth(videoSizeDetails) + " x " + formatHeight(videoSizeDetails) + " px"
    fun formatFps(videoSizeDetails: VideoSizeDetails): String = decimalFormat.format(videoSizeDetails.fps) + " fps"
    fun formatFileType(videoSizeDetails: VideoSizeDetails): String = videoSizeDetails.format?.name ?: ""
    /**
     * The stored size is multiplied by 1024 before formatting, so 2048 is passed as 2,097,152.
     */
    fun formatFileSize(videoSizeDetails: VideoSizeDetails): String = FileSizeFormatter.format(videoSizeDetails.fileSize * 1024L, context, LocaleUtils.getCurrentLocale(context), 1)

    /**
     * Returns empty text whenever sizeFormat is null, even if the other fields are set.
     */
    fun formatWithPattern(videoSizeDetails: VideoSizeDetails, format: String): String =
        if (videoSizeDetails.sizeFormat == null) {
            ""
        } else {
            String.format(format, formatDimensions(videoSizeDetails), formatFps(videoSizeDetails), formatFileType(videoSizeDetails), formatFileSize(videoSizeDetails))
        }

    override fun formatTitle(mediaSizeDetails: ImageInfo): String =
        if (mediaSizeDetails is VideoSizeDetails) formatWithPattern(mediaSizeDetails, "%s, %s, %s, %s") else ""

    override fun formatDescription(mediaSizeDetails: ImageInfo): String =
        if (mediaSizeDetails is VideoSizeDetails) formatWithPattern(mediaSizeDetails, "%s\n%s\n%s") else ""

    override fun formatSizeLabel(mediaSizeDetails: ImageInfo): String =
        if (mediaSizeDetails is VideoSizeDetails) {
            // When the resolution or its resource id is null, %s turns the null into the text
            // null.
            String.format("%s", mediaSizeDetails.resolution?.displayNameResourceId?.let { resourceProvider.getString(it) })
        } else ""
}
