/*
 * Image-detail view model that loads one stock image by id. It builds a request with the current
 * language and quality flag, fetches it from the repository and maps it to a UI image. The preview
 * and consumer URLs are computed on each read from the loaded image and the locale.
 */
package app.core

import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.models.request.ImageGetRequest
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.CoroutineDispatcher

open class MediaImageSource(
    private val consumerUrlBuilder: ConsumerUrlBuilder,
    private val localeProvider: LocaleProvider,
    private val imagesRepository: ImagesRepository,
    override val userManager: UserManager,
    override val downloadManager: DownloadManager,
    override val analyticsManager: AnalyticsManager,
    override val mediaViewedEventManager: MediaViewedEventManager,
    override val userSubscriptionRepository: SubscriptionGateway,
    override val ioDispatcher: CoroutineDispatcher
) : ImageDetailsViewModel() {
    override val mediaType: MediaTypeEnum = MediaTypeEnum.IMAGE
    /**
     * Gives an empty string while no image or preview is present.
     */
    override val previewUrl: String get() = stockImage?.getPreview()?.url.orEmpty()
    /**
     * Recomputed on every access, so a language change shows up in the next URL.
     */
    override val consumerUrl: String get() = consumerUrlBuilder.build(localeProvider.language, imageId)

    override suspend fun loadImage(imageId: String, highQuality: Boolean): StockImage {
        // A null result from the mapper becomes MissingImageException rather than a null return.
        return ImageMapper.toUiImage(imagesRepository
            .getImage(buildImageRequest(imageId, highQuality))) ?: throw MissingImageException()
    }

    /**
     * Paging is fixed: the first page of 10 items for both the main results and the similar items.
     */
    fun buildImageRequest(imageId: String, highQuality: Boolean): ImageGetRequest {
        return ImageGetRequest(
            imageId = imageId,
            language = localeProvider.language,
            isHighQuality = highQuality,
            includes = ApiConstants.DEFAULT_IMAGES_INCLUDES,
            currentPage = 1,
            itemsPerPage = 10,
            similarPage = 1,
            similarItemsPerPage = 10
        )
    }
}
