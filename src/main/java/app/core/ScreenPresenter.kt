/*
 * Lets the chooser work with any screen's view model. getCollections returns a star-projected
 * list, so callers check each element's type before use. trackMediaSelection accepts a null
 * analytics context.
 */
package app.core

import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum

/**
 * What the collection chooser asks of a screen's view model: the user's collections, to add a
 * media item to one of them, and that a saved media item has been handled.
 */
interface ScreenPresenter {
    fun getCollections(): List<*>

    fun trackMediaSelection(context: ScreenAnalyticsContext?, mediaId: String, collectionId: String, mediaType: MediaTypeEnum)

    fun removeMedia(mediaId: String)
}
