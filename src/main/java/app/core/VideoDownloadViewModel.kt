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
import kotlinx.coroutines.launch

class VideoDownloadViewModel(
        private val resourceProvider: ResourceProvider,
        private val localeProvider: LocaleProvider,
        private val mediaSizeDetailsFormatter: VideoSizeFormatter,
        private val userManager: UserManager,
        private val contentEligibilityUseCase: ContentEligibilityUseCase,
        private val iapManager: IapManager,
        private val iapEventManager: IapEventManager,
        private val videosRepository: VideoRepository,
        private val downloadMediaLicenseUseCase: DownloadMediaLicenseUseCase,
        private val mediaLicenseEventManager: MediaLicenseEventManager
) : VideoDownloadViewModelBase()  {


    init {
        viewModelScope.launch {
            // Any event other than a successful Purchased resets purchaseInProgress to false.
            iapEventManager.events().collect { event ->
                purchaseInProgress.value = event is IapEvent.Purchased && event.isSuccess()
            }
        }
    }

    override fun getLocaleProvider(): LocaleProvider = localeProvider

    override fun getResourceProvider(): ResourceProvider = resourceProvider

    override fun onIapProductClick(iapProduct: IAPProduct, activity: Activity, imageInfo: ImageInfo, isSubscription: Boolean) {
        // Throws ClassCastException if imageInfo is not a VideoSizeDetails.
        purchaseVideoSize(iapProduct, activity, imageInfo as VideoSizeDetails, isSubscription)
    }

    override fun retryLoad() {
        // A retry reloads only once requireLogin() passes.
        if (!requireLogin()) {
            return
        }
        refreshVideo()
    }

    override fun getDownloadStrings() = DownloadTextFormatter.ResourceConfiguration(
        singleTitleId = R.plurals.download_on_demand_video_product_title,
        singleDescriptionId = R.string.download_on_demand_product_single_video_description,
        bundleDescriptionId = R.plurals.download_on_demand_video_product_description
    )

    override fun startDownload(downloadRequest: DownloadRequest) {
        viewModelScope.launch {
            val license = downloadRequest.license()

            val licenseInfo = LicenseMapper.toLicensedContent(license)
            // The license is tracked before the download request, so it is tracked even if the
            // download fails.
            mediaLicenseEventManager.trackLicense(licenseInfo)

            val request = LicenseCreateRequest(
                downloadRequest.mediaId(),
                contents = listOf(LicenseMapper.toLicenseContent(license))
            )
            downloadMediaLicenseUseCase.download(request).collect { result ->
                onDownloadResult(result)
            }
        }
    }

    override fun getMediaSizeDetailsFormatter(): VideoSizeFormatter = mediaSizeDetailsFormatter

    override fun refreshVideo() {
        viewModelScope.launch {
            try {
                val eligibility = contentEligibilityUseCase.getContentEligibility(videoId, MediaTypeEnum.VIDEO).let(ContentEligibilityMapper::mapToUi)
                // A failed product query only drops the in-app offers. The screen still loads with
                // eligibility subscriptions and licenses.
                val iaps = try {
                    iapManager.getProducts().filter { it.businessUnitMediaType == UiMediaTypeEnum.VIDEO }
                } catch (err: IapException) {
                    emptyList()
                }

                val licenses = combineLicenses(eligibility.subscriptions, iaps, eligibility.licenses)
                val video = videosRepository.getVideo(VideoGetRequest(videoId)).let(VideoMapper::mapToUi)
                val licensableVideoSizeDetails = licenses.toSubscriptions()
                licensesState.asMutable().emit(licensableVideoSizeDetails)
                applyVideo(video)
                // An empty result shows the premier empty state only when a current user exists
                // and is premier. A null user falls to EmptyState.
                loadState.asMutable().value = if (licensableVideoSizeDetails.isEmpty()) {
                    if (userManager.currentUser(false)?.isPremier == true) {
                        UiState.EmptyPremierState.INSTANCE
                    } else {
                        UiState.EmptyState.INSTANCE
                    }
                } else {
                    UiState.SuccessState.INSTANCE
                }
            } catch (err: NetworkException) {
                loadState.asMutable().value = UiState.DisconnectedErrorState.INSTANCE
            } catch (err: Exception) {
                loadState.asMutable().value = UiState.ErrorState(err)
            }
        }
    }

    /**
     * The order of VideoSizeFormatTypeEnum.all() sets precedence: the first size that any license
     * matches wins, and within that size the earliest license in the list. An empty list returns
     * null.
     */
    override fun findMatchingLicense(licenses: List<LicenseInfo>): LicenseInfo? {
        for (size in VideoSizeFormatTypeEnum.all()) {
            for (licenseInfo in licenses) {
                if (licenseInfo.maxSize == size.size) {
                    return licenseInfo
                }
            }
        }
        return null
    }

    fun applyVideo(video: Video) {
        editorialState.asMutable().value = video.isEditorial
        updatePreviewUrl(video.previewUrl)
        // Cleared first so each refresh replaces the sizes instead of appending duplicates.
        licensableSizes.clear()
        licensableSizes.addAll(video.licensableVideoSizeDetailsList)
        updateLicenseButtons()
        updateSizeList()
    }

    fun purchaseVideoSize(iapProduct: IAPProduct, activity: Activity, mediaSizeDetails: VideoSizeDetails, isSubscription: Boolean) {
        viewModelScope.launch {
            try {
                // A null sizeFormatType or format throws here. The catch below only logs it, so no
                // purchase starts.
                val mediaDownloadInfo = VideoDownloadInfo(videoId, mediaSizeDetails.sizeFormatType!!, mediaSizeDetails.format!!, isSubscription)
                iapManager.purchase(activity, iapProduct, mediaDownloadInfo)
            } catch (ex: Throwable) {
                Log.d("error", "error")
            }
        }
    }

    fun getUserManager() = userManager
}
