/*
 * Video form of MediaViewModel. It loads a video through the repository and maps it to the UI
 * model. It also derives the preview URL, consumer URL, aspect-ratio text and related media from
 * the current media. Missing values fall back to empty strings or an empty list, and a video that
 * maps to null fails the load with MissingImageException.
 */
package app.core

import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Video
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.CoroutineDispatcher

open class VideoMediaViewModel(
    private val consumerUrlBuilder: ConsumerUrlBuilder,
    private val localeProvider: LocaleProvider,
    private val videosRepository: VideoRepository,
    override val userManager: UserManager,
    override val downloadManager: DownloadManager,
    override val analyticsManager: AnalyticsManager,
    override val mediaViewedEventManager: MediaViewedEventManager,
    override val userSubscriptionRepository: SubscriptionGateway,
    override val ioDispatcher: CoroutineDispatcher
) : MediaViewModel() {
    private var playbackPosition: Long = 0
    private var isPlayerReady: Boolean = true

    override fun getPreviewUrl(): String {
        // Returns an empty string when there is no media, no video assets, no preview MP4 or no
        // URL.
        return getMedia()?.videoAssets?.previewMp4?.url ?: ""
    }

    override suspend fun fetchVideoData(id: String, forceRefresh: Boolean): Video {
        // forceRefresh is passed on as the fetchMediaHistoryEvents flag of the request.
        val videoRequest = createVideoRequest(id, forceRefresh)
        return VideoMapper.toUiVideo(videosRepository.getVideo(videoRequest))
            ?: throw MissingImageException()
    }

    /**
     * Rebuilt on every read from the current language and mediaId.
     */
    override val consumerUrl: String get() = consumerUrlBuilder.buildUrl(localeProvider.language, mediaId)

    /**
     * Only the part before the colon is parsed, with a dot as the decimal mark, and shown over 1
     * in the current locale. "1.78:1" gives "1.78:1" through the "##.00" pattern, and "2:1" gives
     * "2:1" through "##". Any parse failure gives an empty string.
     */
    override fun getAspectRatioText(): String {
        val media = getMedia()
        return media?.aspectRatio?.let {
            try {
                // For "16:9" only "16" is kept, so the text becomes "16:1" and is not the quotient
                // of the two numbers.
                val ratio = it.split(":")[0]
                val decimalFormat = NumberFormat.getNumberInstance(localeProvider.getLocale()) as DecimalFormat
                val v: Double = ratio.toDouble()
                decimalFormat.applyPattern(if (NumberUtils.isWholeNumber(v)) "##" else "##.00")
                decimalFormat.format(v) + ":1"
            } catch (e: Exception) {
                ""
            }
        } ?: ""
    }

    /**
     * An absent media gives an empty list, not null.
     */
    override fun getRelatedMedia(): List<Video> = getMedia()?.getRelatedMedia() ?: emptyList()

    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.VIDEO

    override fun setPlayerReady(ready: Boolean) {
        isPlayerReady = ready
    }

    override fun setPlaybackPosition(position: Long) {
        playbackPosition = position
    }

    fun createVideoRequest(videoId: String, fetchMediaHistoryEvents: Boolean): VideoGetRequest {
        // The arguments are positional: the id, the language, the history flag, the default
        // includes, a null slot, and then three fixed pairs of 1 and 10.
        val query = VideoGetRequest(
            videoId,
            localeProvider.language,
            fetchMediaHistoryEvents,
            ApiConstants.DEFAULT_VIDEOS_INCLUDES,
            null,
            1,
            10,
            1,
            10,
            1,
            10
        )
        return query
    }

    companion object
}
