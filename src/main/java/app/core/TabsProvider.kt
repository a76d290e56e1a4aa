/*
 * Both are plain calls, not suspend ones, so an implementation must answer from what it already
 * holds.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum

/**
 * A screen of tabs: its pages, in tab order, and the media type of the page shown (null when the
 * page shows no single type).
 */
interface TabsProvider {
    fun getTabs(): List<FragmentPageItem>

    fun getMediaType(): MediaTypeEnum?
}
