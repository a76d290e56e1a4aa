/*
 * Builds and drives the video download screen: refreshUi fetches license eligibility, video-type
 * in-app products and the video itself, emits the licensable size options and picks the screen
 * state, while applyVideo replaces the size list shared through the base class's items. The user's
 * choices come back either through purchase, which starts an in-app purchase for one size, or
 * through startDownload, which requests a license and feeds each result to onProcessState. A
 * collector started in init follows purchase events for as long as the view model lives. All work
 * runs in viewModelScope, so it is cancelled with the view model.
 */
package app.core

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.api.studio.models.request.VideoGetRequest
import com.miririx.consumer.R
import com.miririx.consumer.extencion.StateExt.asMutable
import com.miririx.consumer.models.VideoDownloadInfo
import com.miririx.ui.enums.VideoSizeFormatTypeEnum
import com.miririx.ui.enums.MediaTypeEnum as UiMediaTypeEnum
import com.miririx.ui.models.ImageInfo
import com.miririx.ui.models.Video
import com.miririx.ui.models.VideoSizeDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoDownloadViewModel(
        override val resourceProvider: ResourceProvider,
        private val localeProvider: LocaleProvider,
        private val mediaSizeDetailsFormatter: VideoSizeFormatter,
        private val userManager: UserManager,
        private val contentEligibilityUseCase: ContentEligibilityUseCase,
        private val iapManager: IapManager,
        private val iapEventManager: IapEventManager,
        private val videosRepository: VideoRepository,
        private val downloadMediaLicenseUseCase: DownloadMediaLicenseUseCase,
        private val mediaLicenseEventManager: MediaLicenseEventManager
) : LicenseDownloadViewModel(UiMediaTypeEnum.VIDEO)  {
    /**
     * Private and written only by the event collector in init; true only while the latest purchase
     * event was a Subscription.
     */
    private val purchaseInProgress = MutableStateFlow(false)
    /**
     * Stays null until applyVideo runs after the first successful refresh.
     */
    val previewUrl = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Any event other than a Subscription (a purchase that went through) resets purchaseInProgress
            // to false.
            iapEventManager.getFlow().collect { event ->
                purchaseInProgress.value = event is IapEvent.Subscription
            }
        }
    }

    override val locale: LocaleProvider
        get() = localeProvider

    override fun purchase(iapProduct: IAPProduct, activity: Activity, imageInfo: ImageInfo, isSubscription: Boolean) {
        // Callers must pass a VideoSizeDetails here, since any other ImageInfo makes this cast
        // throw before a purchase starts.
        purchaseVideoSize(iapProduct, activity, imageInfo as VideoSizeDetails, isSubscription)
    }

    override fun resetState() {
        // A retry reloads only once the user is signed in.
        if (!userManager.isLoggedIn()) {
            return
        }
        refreshUi()
    }

    override val calculatorFactory: DownloadTextFormatter.ResourceConfiguration
        get() = DownloadTextFormatter.ResourceConfiguration(
            R.plurals.download_on_demand_video_product_title,
            R.string.download_on_demand_product_single_video_description,
            R.plurals.download_on_demand_video_product_description
        )

    override fun startDownload(downloadRequest: DownloadRequest) {
        viewModelScope.launch {
            val license = downloadRequest.selectedItem

            // The started event goes out before the license request is built and sent, so
            // listeners see the start before any result.
            val licenseInfo = LicensedContentMapper.toLicensedContent(license)
            mediaLicenseEventManager.emitStartedSuspend(licenseInfo)

            // When the request reports sizes that were already purchased, the server is asked to
            // relicense them.
            val request = LicenseCreateRequest(
                shouldRelicense = downloadRequest.hasPurchasedSizes,
                content = listOf(LicensedContentMapper.toLicenseContent(license))
            )
            // Each result reaches onProcessState in emission order, and this coroutine stays busy
            // until the flow completes.
            downloadMediaLicenseUseCase(request).collect { result ->
                onProcessState(result)
            }
        }
    }

    override val priceProvider: MediaSizeFormatter
        get() = mediaSizeDetailsFormatter

    override fun refreshUi() {
        viewModelScope.launch {
            try {
                val eligibility = contentEligibilityUseCase.fetchLicenseEligibility(mediaId, MediaTypeEnum.VIDEO).let(ContentEligibilityMapper::map)
                // A failure to load products falls back to an empty list, so the screen can still
                // show licenses from eligibility alone; any other error goes to the outer catches.
                val iaps = try {
                    iapManager.loadProducts().filter { it.businessUnitMediaType == UiMediaTypeEnum.VIDEO }
                } catch (err: IapException) {
                    emptyList()
                }

                val licenses = collectItems(eligibility.subscriptions, iaps, eligibility.licenses)
                val video = videosRepository.getVideo(VideoGetRequest(mediaId)).let(VideoMapper::mapToUi)
                val licensableVideoSizeDetails = buildConsumableOptions(licenses)
                // The options are emitted before applyVideo and before the state is set, so
                // observers can see new options briefly under the old state.
                consumableFlow.asMutable().emit(licensableVideoSizeDetails)
                applyVideo(video)
                selectionFlow.asMutable().value = if (licensableVideoSizeDetails.isEmpty()) {
                    // A null current user counts as not premier and gets the plain empty state.
                    if (userManager.getCurrentUser(false)?.isPremier == true) {
                        UiState.EmptyPremierState.INSTANCE
                    } else {
                        UiState.EmptyState.INSTANCE
                    }
                } else {
                    UiState.SuccessState.INSTANCE
                }
            } catch (err: NetworkException) {
                // This catch is checked before the generic one, so network failures show the
                // disconnected state instead of a generic error.
                selectionFlow.asMutable().value = UiState.DisconnectedErrorState.INSTANCE
            } catch (err: Exception) {
                selectionFlow.asMutable().value = UiState.ErrorState(err)
            }
        }
    }

    override fun findLicense(licenses: List<LicenseInfo>?): LicenseInfo? {
        // The size order decides the match, not the list order: if all() lists size A before size
        // B and the list is [B-license, A-license], the A license is returned. A null list yields
        // null.
        for (size in VideoSizeFormatTypeEnum.all()) {
            for (licenseInfo in licenses.orEmpty()) {
                if (licenseInfo.maxSize == size.size) {
                    return licenseInfo
                }
            }
        }
        return null
    }

    fun applyVideo(video: Video) {
        autoEnableFlow.asMutable().value = video.isEditorial
        previewUrl.value = video.getPreviewUrl()
        // The list is cleared and then refilled from this video, and the download state and size
        // options are recomputed from the new list in that order.
        items.clear()
        items.addAll(video.getLicensableVideoSizeDetailsList())
        updateDownloadState()
        refreshSizeOptions()
    }

    fun purchaseVideoSize(iapProduct: IAPProduct, activity: Activity, mediaSizeDetails: VideoSizeDetails, isSubscription: Boolean) {
        viewModelScope.launch {
            try {
                // A null size format or format throws here; the catch below absorbs it, so no
                // purchase starts and the UI state does not change.
                val mediaDownloadInfo = VideoDownloadInfo(mediaId, mediaSizeDetails.sizeFormatType!!, mediaSizeDetails.format!!, isSubscription)
                iapManager.startPurchase(activity, iapProduct, mediaDownloadInfo)
            } catch (ex: Throwable) {
                Log.d("error", "error")
            }
        }
    }

    fun getUserManager() = userManager
}
