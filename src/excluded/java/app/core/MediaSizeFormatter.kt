package app.core

import com.miririx.ui.models.ImageInfo

/** Texts for a media size on the download screen. */
interface MediaSizeFormatter {
    fun formatTitle(mediaSizeDetails: ImageInfo): String

    fun formatDescription(mediaSizeDetails: ImageInfo): String

    fun formatSizeLabel(mediaSizeDetails: ImageInfo): String
}
