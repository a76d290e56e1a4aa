/*
 * Page loading comes from PaginationViewModel: loadPage asks the licence use case for a page, maps
 * each answer to a UI licence and passes the rows to onItemsLoaded, or the error to onError.
 * refresh also asks IapTransactionManager for transactions of the screen's type before reloading.
 * Re-download is a hook: subclasses override createLicense and report progress through
 * onLoadingState, onErrorState and onCompletedState, which the screen observes through
 * reDownloadViewState.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.enums.ContentProviderEnum
import com.miririx.api.studio.enums.SortOrderEnum
import com.miririx.api.studio.models.request.UserLicensesListRequest
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.launch

/**
 * One row of the licence history: a licence of the user.
 */
data class LicenseListItem(val mediaTransaction: LicenseInfo)

/**
 * The licence history of one media type (the screens' LicenseViewModel / BaseLicenseViewModel):
 * the user's licences a page at a time, newest first; whether a purchase of that type stopped
 * (failed purchases to show); and the state of a re-download asked for by a long press.
 */
abstract class LicenseListViewModel(
    private val getUserLicenseUseCase: GetUserLicenseUseCase,
    private val iapTransactionManager: IapTransactionManager,
) : PaginationViewModel<LicenseListItem>() {

    abstract fun getMediaType(): MediaTypeEnum

    abstract val mediaLicenseEventManager: MediaLicenseEventManager

    private val failedTransactions = MutableLiveData<Boolean>()
    val failedTransactionState: LiveData<Boolean> get() = failedTransactions

    private val reDownloadState = MutableLiveData<LoadState<*>?>()
    val reDownloadViewState: LiveData<LoadState<*>?> get() = reDownloadState

    /** Loads the first page. */
    fun initialize() = refresh()

    fun reload() = refresh()

    override fun refresh() {
        // Image purchases are IMAGE transactions; the image history's own type is PHOTO.
        val type = if (getMediaType() == MediaTypeEnum.PHOTO) MediaTypeEnum.IMAGE else getMediaType()
        // True when transactionsFor returns any transaction; it is set before super.refresh starts
        // the reload.
        failedTransactions.value = iapTransactionManager.transactionsFor(type).isNotEmpty()
        super.refresh()
    }

    /**
     * The page number is offset / size + 1, so offset 40 with size 20 asks for page 3.
     * getMediaType() must map to an API type, or the !! throws.
     */
    open fun createLicensesRequest(size: Int): UserLicensesListRequest = UserLicensesListRequest(
        SortOrderEnum.NEWEST, MediaTypeMapping.toApiType(getMediaType())!!, offset / size + 1, size,
        ContentProviderEnum.SHUTTERSTOCK_MEDIA,
    )

    override fun loadPage(offset: Int) {
        startLoading()
        viewModelScope.launch {
            try {
                val licenses = getUserLicenseUseCase.listLicenses(createLicensesRequest(getItemsPerPage()))
                // Licences the mapper cannot turn into a UI licence are dropped, so a page can
                // give fewer rows than were fetched.
                onItemsLoaded(licenses.mapNotNull { LicenseMapper.toUiLicense(it)?.let(::LicenseListItem) })
            } catch (e: Throwable) {
                // Any failure of the request or of the mapping ends here.
                onError(e)
            }
        }
    }

    /** A long press downloads the licensed media again. */
    fun onTransactionLongClicked(mediaTransaction: MediaTransaction) = launchMediaLoad(mediaTransaction)

    open fun launchMediaLoad(mediaTransaction: MediaTransaction) = createLicense(mediaTransaction)

    /**
     * Does nothing here; a subclass that supports re-download overrides it.
     */
    open fun createLicense(mediaTransaction: MediaTransaction) {}

    fun onLoadingState() {
        reDownloadState.value = LoadState.Loading
    }

    fun onErrorState(throwable: Throwable) {
        reDownloadState.value = LoadState.Failure(throwable)
    }

    fun onCompletedState() {
        reDownloadState.value = LoadState.Success(Unit)
    }

    /**
     * Null is the state with no re-download running or left to report.
     */
    fun clearReDownloadState() {
        reDownloadState.value = null
    }
}
