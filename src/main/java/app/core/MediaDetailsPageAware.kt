/*
 * getMediaType may return null, so callers must handle a screen without a media type;
 * isSplitScreen is read-only.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum

/**
 * A details screen (a page or the pager holding them): the type of the media it shows, and
 * whether it shows it beside its details rather than above them.
 */
interface MediaDetailsPageAware {
    fun getMediaType(): MediaTypeEnum?

    val isSplitScreen: Boolean
}
