/*
 * Backs a screen where the user picks a license option and a size for one media item, then
 * downloads or buys it. collectItems gathers redownloads, subscriptions and credit packs as
 * Consumables, and buildConsumableOptions wraps them as ConsumableState. Selections cascade:
 * selectConsumable rebuilds the size options and refreshes the button, selectSizeOption refreshes
 * the button, and onDownloadClick passes the choice to the subclass's startDownload or purchase.
 * Screen state lives in StateFlows and Compose states that are typed read-only and written here
 * through StateExt.asMutable or casts. Subclasses supply the providers, the locale, and the
 * purchase, download, refresh and license-lookup steps.
 */
package app.core

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.text.HtmlCompat
import com.miririx.api.web.consumer.http.UrlBuilder
import com.miririx.common.R as CommonR
import com.miririx.consumer.R
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.interfaces.SizeTypeEnum
import com.miririx.ui.models.ContentEligibilitySubscription
import com.miririx.ui.models.ImageInfo
import com.miririx.ui.models.ProductSize
import com.miririx.ui.models.Redownload
import com.miririx.ui.models.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.miririx.consumer.extencion.StateExt

/**
 * mediaType filters subscriptions in collectItems and goes into every DownloadRequest.
 */
abstract class LicenseDownloadViewModel(val mediaType: MediaTypeEnum) : BaseViewModel3() {
    // Whether the user already has purchased sizes on their license.
    var hasPurchasedSizes: Boolean = false

    /**
     * Set by selectMedia and copied into each DownloadRequest.
     */
    var mediaId: String = ""
    var formatName: String = ""
    /**
     * Candidate sizes of the media; refreshSizeOptions keeps only those that match a purchasable
     * size of the selected consumable.
     */
    val items = mutableListOf<ImageInfo>()

    /**
     * Lazy because DownloadTextFormatter needs abstract members that subclasses only initialize
     * after this base constructor has run.
     */
    private val sizeCalculator: DownloadTextFormatter by lazy {
        createCalculator(this)
    }

    private fun createCalculator(viewModel: LicenseDownloadViewModel): DownloadTextFormatter {
        return DownloadTextFormatter(viewModel.resourceProvider, viewModel.locale, viewModel.calculatorFactory)
    }

    val detailsFlow: StateFlow<DownloadDetails> = MutableStateFlow(DownloadDetails("", "", "", false))
    abstract val locale: LocaleProvider
    abstract val calculatorFactory: DownloadTextFormatter.ResourceConfiguration
    val downloadEnabledFlow: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * When true, updateEnabled lets the opt-in toggle decide enablement for products that set
     * checkedFlow.
     */
    val autoEnableFlow: StateFlow<Boolean> = MutableStateFlow(false)
    val checkedFlow: StateFlow<Boolean> = MutableStateFlow(false)
    val enabledFlow: StateFlow<Boolean> = MutableStateFlow(false)

    val calculator: DownloadTextFormatter
        get() = sizeCalculator

    val sizeOptionsFlow: StateFlow<List<SizeOption>> = MutableStateFlow(emptyList())
    val selectionFlow: StateFlow<UiState> = MutableStateFlow(UiState.LoadingState.INSTANCE)

    val consumableFlow: StateFlow<List<ConsumableState>> = MutableStateFlow(emptyList())

    /**
     * Returns the sizes of the first Redownload option, or an empty list, in which case
     * refreshSizeOptions excludes no size.
     */
    fun findRedownloadSizes(): List<ProductSize> {
        return consumableFlow.value.firstOrNull { it.consumable is Redownload }?.consumable?.productSizes ?: listOf()
    }

    /**
     * Null when no consumable is marked selected, which disables download in updateDownloadState
     * and updateEnabled.
     */
    fun findSelectedProduct(): Consumable? {
        return consumableFlow.value.firstOrNull { it.isSelected }?.consumable
    }

    fun findSelectedItem(): ImageInfo? {
        return sizeOptionsFlow.value.firstOrNull { it.isSelected }?.itemDetails
    }

    open fun buildLicenseUrl(): String {
        return UrlBuilder.buildConsumerWebsiteLicenseUrl(locale.language)
    }

    val termsFlow: StateFlow<Spanned> = MutableStateFlow(SpannableString(""))

    val loadingState: MutableState<Boolean> = mutableStateOf(false)
    val buttonText: State<String> = mutableStateOf("")

    /**
     * A network failure shows the no-connection text and any other failure a generic licensing
     * message, both through messageFlow until clearMessage resets it.
     */
    fun onProcessState(processState: ProcessState) {
        when (processState) {
            is ProcessState.Loading -> {
                loadingState.value = true
            }
            is ProcessState.Error -> {
                loadingState.value = false
                with(StateExt) {
                    messageFlow.asMutable().value = if (processState.throwable is NetworkException) {
                        resourceProvider.getString(CommonR.string.common_no_connection_message)
                    } else {
                        resourceProvider.getString(R.string.common_licensing_failed)
                    }
                }
            }
            is ProcessState.Completed -> {
                loadingState.value = false
            }
        }
    }

    abstract val resourceProvider: ResourceProvider
    val messageFlow: StateFlow<String> = MutableStateFlow("")

    open fun createSizeOption(itemDetails: ImageInfo, isBestValue: Boolean): SizeOption {
        return SizeOption(itemDetails, priceProvider.formatTitle(itemDetails), priceProvider.formatDescription(itemDetails), false, isBestValue)
    }

    abstract val priceProvider: MediaSizeFormatter

    /**
     * Resets the screen to loading, restores the button label and terms, then leaves reloading to
     * the subclass through refreshUi.
     */
    open fun selectMedia(mediaId: String) {
        this.mediaId = mediaId
        with(StateExt) {
            selectionFlow.asMutable().value = UiState.LoadingState.INSTANCE
        }
        (buttonText as MutableState<String>).value = resourceProvider.getString(R.string.common_download)
        (termsFlow as MutableStateFlow<Spanned>).value = buildLicenseTerms()
        refreshUi()
    }

    abstract fun refreshUi()

    fun clearMessage() {
        with(StateExt) {
            messageFlow.asMutable().value = ""
        }
    }

    /**
     * Flips the opt-in toggle and lets it decide the button only while checkedFlow is set; for
     * example, with checked true and the toggle now false the button is disabled, while with
     * checked false it is enabled regardless.
     */
    open fun toggleEnabled() {
        with(StateExt) {
            enabledFlow.asMutable().value = !enabledFlow.value
            downloadEnabledFlow.asMutable().tryEmit(if (checkedFlow.value) enabledFlow.value else true)
        }
    }

    /**
     * Needs both a consumable and a size selected, otherwise the button is disabled with the plain
     * download label; with both, it picks the label by product type, publishes the license and
     * size details, and recomputes enablement.
     */
    fun updateDownloadState() {
        val product = findSelectedProduct()
        val item = findSelectedItem()
        if (product == null || item == null) {
            with(StateExt) {
                downloadEnabledFlow.asMutable().value = false
                buttonText.asMutable().value = resourceProvider.getString(R.string.download_confirm_download)
            }
        } else {
            val license = product.license ?: LicenseTypeEnum.OTHER
            val licenseName = resourceProvider.getString(license.displayNameResourceId)
            val details = resourceProvider.getFormattedString(R.string.download_license_details, licenseName, item.formatName)
            val price = priceProvider.formatSizeLabel(item)
            with(StateExt) {
                buttonText.asMutable().value = resourceProvider.getString(when(product) {
                    is Subscription -> R.string.download_confirm_download
                    is Redownload -> R.string.download_redownload
                    is IAPProduct -> R.string.download_confirm_purchase
                    else -> R.string.download_confirm_download
                })
                // Only in-app purchases ask for the opt-in toggle, and the same flag goes into
                // DownloadDetails.
                val optInFlag = product is IAPProduct
                checkedFlow.asMutable().tryEmit(optInFlag)
                detailsFlow.asMutable().tryEmit(DownloadDetails(details, price, formatName, optInFlag))
            }
            // Runs after checkedFlow is set, since updateEnabled reads it.
            updateEnabled()
        }
    }

    /**
     * Keeps an item whose non-null sizeFormat matches a size of the selected product when the item
     * is licensable and the size is purchasable; unless the product is the Redownload itself,
     * sizes already bought are skipped. Example: bought sizes {S}, subscription sizes {S, L}: only
     * L items remain.
     */
    fun refreshSizeOptions() {
        val options = mutableListOf<ImageInfo>()

        val redownloadSizes = findRedownloadSizes()
        val product = findSelectedProduct()
        product?.productSizes?.forEach { productSize ->
            items.forEach { item ->
                if (item.sizeFormat != null && item.sizeFormat == productSize.sizeFormat) {
                    if (item.isLicensable && productSize.isPurchasable) {
                        if (findSelectedProduct() is Redownload || !redownloadSizes.contains(productSize)) {
                            options.add(item)
                        }
                    }
                }
            }
        }

        options.sortWith(ImageInfo.sizeComparator())
        // After reversing, the option the comparator ranks last comes first and is the one flagged
        // as best value.
        options.reverse()

        with(StateExt) {
            sizeOptionsFlow.asMutable().value = options.mapIndexed { index, imageInfo ->
                createSizeOption(imageInfo, index == 0)
            }
        }
    }

    /**
     * Matches by itemDetails equality; if nothing matches, every option ends up unselected and
     * updateDownloadState disables download.
     */
    open fun selectSizeOption(sizeOption: SizeOption) {
        // Copies, emitted below: the screen redraws the radio buttons from a new list.
        val options = sizeOptionsFlow.value.map { it.copy().apply { isVector = it.isVector } }
        options.forEach { item ->
            item.isSelected = false
        }

        options.firstOrNull {
            it.itemDetails == sizeOption.itemDetails
        }?.isSelected = true
        with(StateExt) { sizeOptionsFlow.asMutable().value = options }

        updateDownloadState()
    }

    /**
     * Ignores the click when no size is selected. Subscriptions download with their id and
     * hasPurchasedSizes, redownloads with no id and false, and any other product goes to purchase
     * with the opt-in toggle; sizeType, fileFormat and license must be non-null here, as !! throws
     * otherwise.
     */
    open fun onDownloadClick(activity: Activity) {
        val selectedSize = findSelectedItem() ?: return
        val optInChecked = enabledFlow.value
        when (val selectedProduct = findSelectedProduct()) {
            is ContentEligibilitySubscription -> {
                // Downloading a subscription.
                val request = DownloadRequest(mediaType, mediaId, selectedSize.sizeType!!, selectedSize.fileFormat!!, selectedProduct.license!!, selectedProduct.id, hasPurchasedSizes)
                startDownload(request)
            }

            is Redownload -> {
                // This is redownloading a specific size from purchased media.
                val request = DownloadRequest(mediaType, mediaId, selectedSize.sizeType!!, selectedSize.fileFormat!!, selectedProduct.license!!, null, false)
                startDownload(request)
            }

            else -> {
                // Purchase IAP assets.
                purchase(selectedProduct as IAPProduct, activity, selectedSize, optInChecked)
            }
        }
    }

    /**
     * An unselectable tap selects the first selectable option instead, and first throws when none
     * exists. Size options are then rebuilt; with the base createSizeOption they all start
     * unselected, so download stays disabled until a size is picked.
     */
    open fun selectConsumable(consumableOption: ConsumableState) {
        // Copies, emitted below: the screen redraws the radio buttons from a new list.
        val consumables = consumableFlow.value.map { it.copy() }
        consumables.forEach { item ->
            item.isSelected = false
        }

        if (consumableOption.isSelectable) {
            consumables.first { it.consumable == consumableOption.consumable }.isSelected = true
        } else {
            consumables.first { it.isSelectable }.isSelected = true
        }

        with(StateExt) { consumableFlow.asMutable().value = consumables }

        refreshSizeOptions()
        updateDownloadState()
    }

    /**
     * calculator.buildItem may drop a consumable by returning null, and only the first input is
     * built with index 0.
     */
    fun buildConsumableOptions(consumables: List<Consumable>): List<ConsumableState> {
        val options = mutableListOf<ConsumableState>()

        consumables.forEachIndexed { index, consumable ->
            val consumableState = calculator.buildItem(consumable, index == 0)
            if (consumableState != null) {
                options.add(consumableState)
            }
        }

        // Mark the IAP with the lowest price per credit as the best value.
        options.filter { it.consumable is IAPProduct }.minByOrNull { (it.consumable as IAPProduct).pricePerCredit }.let {
            // The call uses let rather than ?.let, so with no IAP the minimum is null and every
            // isBestValue is cleared; on a price tie the first IAP wins.
            options.forEach { item ->
                item.isBestValue = item == it
            }
        }

        return options
    }

    fun hideLoading() {
        loadingState.value = false
    }

    abstract fun purchase(product: IAPProduct, activity: Activity, details: ImageInfo, isEnabled: Boolean)

    abstract fun startDownload(request: DownloadRequest)

    /**
     * No selection gives false. Without auto-enable the product's isEnabled decides; with it, a
     * product needing opt-in follows the toggle and any other falls back to isEnabled.
     */
    fun updateEnabled() {
        val selectedItem = findSelectedProduct()
        val productEnabled = selectedItem?.isEnabled ?: false
        with(StateExt) {
            if (!autoEnableFlow.value) {
                downloadEnabledFlow.asMutable().value = productEnabled
            } else {
                downloadEnabledFlow.asMutable().value = if (checkedFlow.value) enabledFlow.value else productEnabled
            }
        }
    }

    /**
     * Inserts the locale's license URL into the terms text and parses the result as legacy-mode
     * HTML.
     */
    fun buildLicenseTerms(): Spanned {
        val url = UrlBuilder.buildConsumerWebsiteLicenseUrl(locale.language)
        val text = resourceProvider.getFormattedString(R.string.download_licensing_terms_of_use, url)
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * The result lists the redownload first, then subscriptions, then credit packs; a null list
     * adds nothing.
     */
    fun collectItems(lifeTimeItems: List<ContentEligibilitySubscription>?,
                     creditPacks: List<IAPProduct>?,
                     flexBundles: List<LicenseInfo>?): List<Consumable> {
        val licenses = mutableListOf<Consumable>()

        val redownloadItems = mutableListOf<ProductSize>()

        // Cache if the user already has purchased sizes - this affects download requests.
        hasPurchasedSizes = !flexBundles.isNullOrEmpty()

        var redownloadMaxSize: SizeTypeEnum? = null
        if (!flexBundles.isNullOrEmpty()) {
            // findLicense chooses the bundle; a null result leaves the Redownload with no sizes,
            // so it is not added.
            val license = findLicense(flexBundles!!)
            // Wrap any previously purchased download as a redownload.
            val redownload = Redownload()
            redownload.license = license?.licenseType
            redownloadItems.addAll(license?.product?.productSizes ?: listOf())
            redownload.productSizes = redownloadItems
            // Only add if it has any purchasable sizes
            if (redownload.productSizes?.any { it.isPurchasable} == true) {
                licenses.add(redownload)
                // Only a kept Redownload sets the ceiling that later subscriptions and credit
                // packs must exceed.
                redownloadMaxSize = redownload.sizeType
            }
        }

        lifeTimeItems?.forEach { subscription ->
            // Only pick out subscriptions of this media type with downloads remaining or flex ones.
            if (subscription.businessUnitType == mediaType && (subscription.downloadLeft > 0 || subscription.isFlex)) {
                if (!subscription.productSizes.isNullOrEmpty()) {
                    // Only consider a subscription with max size > redownload size as valid.
                    if (redownloadMaxSize == null || (subscription.sizeType?.compare(redownloadMaxSize) ?: 0) > 0) {
                        licenses.add(subscription)
                    }
                }
            }
        }

        // Include any IAPs that are not specifying the same sizes that are purchased already.
        if (!creditPacks.isNullOrEmpty()) {
            // Drops an IAP only when its sizes have the same count as redownloadItems and include
            // all of them. Example: with bought sizes {S, M}, an IAP with {S, M} is dropped and
            // one with {S, M, L} is kept; with no redownload, an IAP with no sizes matches the
            // empty list and is dropped.
            fun includeIAP(item: IAPProduct): Boolean {
                val iAPProductProductSizes = item.productSizes ?: listOf()
                return iAPProductProductSizes.size != redownloadItems.size || !iAPProductProductSizes.containsAll(redownloadItems)
            }

            val onlyNewSizes = creditPacks.filter { item ->
                includeIAP(item)
            }

            // With redownload sizes, only pick larger sizes.
            val filteredSizes = onlyNewSizes.filter { iap ->
                // Only pick out sizes larger than redownload sizes.
                redownloadMaxSize == null || (iap.sizeType?.compare(redownloadMaxSize) ?: 0) > 0
            }

            licenses.addAll(filteredSizes)
        }

        return licenses
    }

    abstract fun resetState()

    abstract fun findLicense(flexSubscription: List<LicenseInfo>?): LicenseInfo?
}
