package app.core

import com.miririx.ui.models.ImageInfo

/** A size offered on the download screen. */
data class SizeOption(
    val itemDetails: ImageInfo?,
    val title: String,
    val subtitle: String,
    var isSelected: Boolean,
    val isBestValue: Boolean,
)
