/*
 * Drives an image download screen by loading license eligibility, in-app products and the image
 * itself, then publishing purchase options and a screen state through shared flows. refreshUi is
 * the central path: onDownloadClicked and resetState both lead to it, and it writes
 * consumableFlow, selectionFlow, autoEnableFlow, previewUrl and items. startDownload requests a
 * license for one selected item and passes each result to onProcessState, while purchase starts an
 * in-app purchase instead. A collector started at construction keeps a premier flag in step with
 * IAP events.
 */
package app.core

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.ImageGetRequest
import com.miririx.api.studio.models.request.LicenseCreateRequest
import com.miririx.consumer.R
import com.miririx.consumer.extencion.StateExt
import com.miririx.consumer.models.ImageDownloadInfo
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.ImageInfo
import com.miririx.ui.models.ImageSizeDetails
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class DownloadOnDemandPresenter(
    private val contentEligibilityUseCase: ContentEligibilityUseCase,
    private val iapManager: IapManager,
    private val iapEventManager: IapEventManager,
    private val imagesRepository: ImagesRepository,
    override val resourceProvider: ResourceProvider,
    private val localeProvider: LocaleProvider,
    private val mediaSizeDetailsFormatter: ImageSizeFormatter,
    private val userManager: UserManager,
    private val downloadMediaLicenseUseCase: DownloadMediaLicenseUseCase,
    private val mediaLicenseEventManager: MediaLicenseEventManager
) : LicenseDownloadViewModel(MediaTypeEnum.IMAGE) {
    /**
     * Set to true only when the latest IAP event is PremierStatusChanged with isPremier true; any
     * other event type resets it to false.
     */
    private val _premierFlow = MutableStateFlow(false)
    val previewUrl = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Runs for the life of viewModelScope, and every event overwrites the flag, not only
            // premier events.
            iapEventManager.getFlow().collect { iapData ->
                _premierFlow.value = iapData is IapEvent.PremierStatusChanged && iapData.isPremier
            }
        }
    }

    /**
     * Starts the purchase flow by calling the IapManager's startDownload method
     *
     * @param iapProduct The selected IAP product
     * @param activity The current activity hosting the IAP screen
     * @param mediaSizeDetails The media size details
     * @param includesEditorialUsageRes The include credit flag
     */
    override fun purchase(
        iapProduct: IAPProduct,
        activity: Activity,
        mediaSizeDetails: ImageInfo,
        includesEditorialUsageRes: Boolean
    ) {
        // The cast throws ClassCastException if the caller passes an ImageInfo that is not an
        // ImageSizeDetails.
        startPurchaseDownload(iapProduct, activity, mediaSizeDetails as ImageSizeDetails, includesEditorialUsageRes)
    }

    /**
     * Checks if it is okay to trigger an eligibility call. If it can be done, the
     * method calls refreshEligibility().
     */
    fun onDownloadClicked() {
        // Taps are ignored while the selection state is LoadingState, so repeated taps during a
        // load start no second fetch.
        if (canRefresh()) {
            refreshUi()
        }
    }

    private fun canRefresh() = selectionFlow.value !is UiState.LoadingState

    override fun resetState() = refreshUi()

    /**
     * Supplies, in order, the plural title, the single-image description and the plural
     * description resources used for product text.
     */
    override val calculatorFactory: DownloadTextFormatter.ResourceConfiguration
        get() = DownloadTextFormatter.ResourceConfiguration(
            R.plurals.download_on_demand_image_product_title,
            R.string.download_on_demand_product_single_image_description,
            R.plurals.download_on_demand_image_product_description
        )


    override fun startDownload(downloadRequest: DownloadRequest) {
        viewModelScope.launch {
            val selectedName = downloadRequest.selectedItem
            val licensedContent = LicensedContentMapper.toLicensedContent(selectedName)
            // Listeners get the started event before the license request is built, so they see it
            // even when the request later fails.
            mediaLicenseEventManager.emitStartedSuspend(licensedContent)
            // The request always carries exactly one content entry, and relicensing is asked for
            // only when the selection already has purchased sizes.
            val request = LicenseCreateRequest(
                shouldRelicense = downloadRequest.hasPurchasedSizes,
                content = mutableListOf(LicensedContentMapper.toLicenseContent(selectedName))
            )

            // Each emitted result goes to onProcessState in emission order, and the coroutine
            // stays active until the flow completes.
            downloadMediaLicenseUseCase(request)
                .collect { result ->
                    onProcessState(result)
                }
        }
    }

    override val locale: LocaleProvider
        get() = localeProvider

    override val priceProvider: MediaSizeFormatter
        get() = mediaSizeDetailsFormatter

    fun getUserManager() = userManager

    override fun createSizeOption(item: ImageInfo, isNetworkAvailable: Boolean): SizeOption {
        val itemDetails = item as ImageSizeDetails
        return buildVectorSizeDetails(itemDetails, isNetworkAvailable)
    }

    private fun buildVectorSizeDetails(
        itemDetails: ImageSizeDetails,
        isNetworkAvailable: Boolean
    ) = super.createSizeOption(itemDetails, isNetworkAvailable)
        .apply {
            // The option from the shared builder is marked as vector only for the VECTOR size, so
            // every other size keeps isVector false.
            isVector = itemDetails.size == ImageSizeTypeEnum.VECTOR
        }

    override fun refreshUi() {
        viewModelScope.launch {
            try {
                // If toApiType returns null, the assertion throws and the general Exception branch
                // below turns it into ErrorState.
                val eligibilityContent = ContentEligibilityMapper.map(
                    contentEligibilityUseCase.fetchLicenseEligibility(
                        id = mediaId,
                        type = MediaTypeMapping.toApiType(MediaTypeEnum.IMAGE)!!
                    )
                )

                // Only an IapException is absorbed, which leaves no credit packs instead of
                // failing the whole refresh.
                val iapLicenses = try {
                    iapManager.loadProducts()
                        .filter { it.businessUnitMediaType == MediaTypeEnum.IMAGE }
                } catch (e: IapException) {
                    emptyList()
                }

                val mappedSubscriptions = collectItems(
                    lifeTimeItems = eligibilityContent.subscriptions,
                    creditPacks = iapLicenses,
                    flexBundles = eligibilityContent.licenses
                )

                val image = imagesRepository.getImage(request = ImageGetRequest(mediaId))
                val mediaResponse = ImageMapper.buildUiImage(image)
                val includeSubscriptions = buildConsumableOptions(mappedSubscriptions)
                with(StateExt) {
                    // Options are emitted before the content update and before the final selection
                    // state is set.
                    consumableFlow.asMutable().emit(includeSubscriptions)
                }
                updateContent(mediaResponse)

                // With no options, a premier user gets EmptyPremierState, while a non-premier or
                // null user gets EmptyState.
                if (includeSubscriptions.isEmpty()) {
                    val currentUser = getUserManager().getCurrentUser(false)

                    with(StateExt) {
                        selectionFlow.asMutable().value = if (currentUser?.isPremier == true) {
                            UiState.EmptyPremierState.INSTANCE
                        } else {
                            UiState.EmptyState.INSTANCE
                        }
                    }
                } else {
                    with(StateExt) {
                        selectionFlow.asMutable().value = UiState.SuccessState.INSTANCE
                    }
                }
            } catch (exception: NetworkException) {
                with(StateExt) {
                    selectionFlow.asMutable().value =
                        UiState.DisconnectedErrorState.INSTANCE
                }
            } catch (error: Exception) {
                with(StateExt) {
                    selectionFlow.asMutable().value = UiState.ErrorState(error)
                }
            }
        }
    }

    override fun findLicense(
        licenses: List<LicenseInfo>?
    ): LicenseInfo {
        // Returns the first license, so a null list throws NullPointerException and an empty list
        // throws NoSuchElementException.
        return licenses!!.first()
    }

    /**
     * Updates the media preview, editorial flow, assets, sizes, and licenses.
     */
    private fun updateContent(mediaResponse: StockImage) {
        with(StateExt) {
            // Editorial images switch on the auto-enable flag, and non-editorial images switch it
            // off.
            autoEnableFlow.asMutable().value = mediaResponse.isEditorial
        }
        previewUrl.value = mediaResponse.previewUrl
        items.clear()
        // Only ImageInfo assets are kept, and they replace the previous list entirely. Size
        // options and download state are rebuilt after this, so they reflect the new list.
        items.addAll(mediaResponse.assetList.filterIsInstance<ImageInfo>())
        refreshSizeOptions()
        updateDownloadState()
    }

    /**
     * Starts the in-app purchase flow and invokes IAP Manager's start download method
     */
    private fun startPurchaseDownload(
        iapProduct: IAPProduct,
        activity: Activity,
        mediaSizeDetails: ImageSizeDetails,
        withCredits: Boolean
    ) {
        viewModelScope.launch {
            try {
                // Size and format are asserted non-null. Any failure here, including those
                // assertions, is caught below and only logged, so the screen state does not
                // change.
                iapManager.startPurchase(
                    activity,
                    iapProduct,
                    ImageDownloadInfo(
                        imageId = mediaId,
                        imageSizeType = mediaSizeDetails.size!!,
                        imageFileType = mediaSizeDetails.format!!,
                        isEditorialUseAcknowledged = withCredits
                    )
                )
            } catch (purchaseError: Throwable) {
                Log.d("error", purchaseError.toString())
            }
        }
    }
}
