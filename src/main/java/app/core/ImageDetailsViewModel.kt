/*
 * Fills the base details flow's fetchMedia with loadImage, and reads the loaded media back as a
 * StockImage.
 */
package app.core

import com.miririx.ui.models.Media2
import com.miririx.ui.models.StockImage

/**
 * The details of one image: the image is loaded by its id, together with its similar and
 * same-model images, and its preview and website link are read from it.
 */
abstract class ImageDetailsViewModel : MediaDetailsViewModel() {
    abstract val previewUrl: String

    abstract suspend fun loadImage(imageId: String, highQuality: Boolean): StockImage

    /**
     * Null whenever mediaDetails is not a StockImage, null included.
     */
    val stockImage: StockImage? get() = mediaDetails as? StockImage

    val imageId: String get() = mediaId

    /**
     * The tracking flag is passed on as loadImage's highQuality argument.
     */
    override suspend fun fetchMedia(mediaId: String, tracking: Boolean): Media2 = loadImage(mediaId, tracking)
}
