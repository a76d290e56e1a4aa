/*
 * Picks the results screen from the media type, so callers need not know the two screen types.
 * Both branches pass null as the second and sixth arguments and true as the fifth, and the
 * one-argument overload fixes IMAGE with no picture and activity recording on.
 */
package app.core

import com.miririx.ui.enums.MediaTypeEnum

/**
 * Opens the search results: the video results screen for VIDEO, the image results screen for
 * every other media type.
 */
object SearchResultsFragment {

    @JvmStatic
    fun newInstance(
        mediaType: MediaTypeEnum,
        query: String?,
        imageSource: ImageSource?,
        imagePath: String?,
        shouldRecordActivity: Boolean,
    ): BaseMediaSearchFragment<*, *> =
        if (mediaType == MediaTypeEnum.VIDEO) {
            // Only VIDEO comes here; any other value of the enum, including IMAGE, falls to the
            // image screen below.
            VideoFilterBuilder.create(query, null, imageSource, imagePath, true, null, shouldRecordActivity)
        } else {
            ImageActionsDirections.create(query, null, imageSource, imagePath, true, null, shouldRecordActivity)
        }

    /**
     * The image results for a phrase searched from outside the app.
     */
    @JvmStatic
    fun newInstance(keywords: String?): BaseMediaSearchFragment<*, *> =
        newInstance(MediaTypeEnum.IMAGE, keywords, null, null, true)
}
