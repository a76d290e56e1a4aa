/*
 * Shows failed in-app purchases as a list of purchase items, grouped under date headers and sorted
 * newest first. setMediaType starts a reload after a short delay: emitItems fetches transactions,
 * sorts them with DateDescComparator, maps each to a PurchaseItem and adds headers. Subscription
 * events from iapEventManager drop the matching rows, and deleteSelected asks iapManager about
 * each selected row before removing it. Dialogs and status are driven by private MutableStateFlow
 * flags, exposed through the overriding getters. selectedItem is shared, so downloadPurchase or
 * requestTermsOfService must run before onTermsAccepted can act.
 */
package app.core

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.miririx.api.picdn.http.UrlBuilder
import com.miririx.consumer.R
import com.miririx.ui.R.drawable
import com.miririx.ui.enums.ImageFileTypeEnum
import com.miririx.ui.enums.ImageSizeTypeEnum
import com.miririx.ui.enums.LicenseTypeEnum
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.enums.VideoFileTypeEnum
import com.miririx.ui.enums.VideoImageSizeTypeEnum
import com.miririx.ui.interfaces.FileTypeEnum
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FailedPurchasesViewModel(
    private val iapTransactionManager: IapTransactionManager,
    private val iapManager: IapManager,
    private val dateUtil: DateUtil,
    private val resourceProvider: ResourceProvider,
    private val iapEventManager: IapEventManager
) : MediaBrowseFragmentBase() {

    /**
     * The value passed to transactionsFor on each reload, after setMediaType has mapped PHOTO to
     * IMAGE.
     */
    private var mediaType: MediaTypeEnum? = null
    override val items = MutableStateFlow<List<ListItem>>(emptyList())
    private val selectedCount = MutableStateFlow(0)
    private val isLoading = MutableStateFlow(false)
    private val message = MutableStateFlow("")
    private val isBusy = MutableStateFlow(false)
    private val selectionMode = MutableStateFlow(false)

    private val showErrorDialog = MutableStateFlow(false)
    private val showMediaLicensingFailed = MutableStateFlow(false)
    private val showProductBlocked = MutableStateFlow(false)
    private val showConnectionFailed = MutableStateFlow(false)
    private val showDeleteDialog = MutableStateFlow(false)
    private val showTerms = MutableStateFlow(false)
    /**
     * Stays null until downloadPurchase finds a transaction or requestTermsOfService runs; until
     * then onTermsAccepted does nothing.
     */
    private var selectedItem: PurchaseItem? = null

    /**
     * Both calendars are reused by every isDifferentDay call, which overwrites their times on each
     * comparison.
     */
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()

    init {
        viewModelScope.launch {
            // The collection runs until viewModelScope is cancelled.
            iapEventManager.getFlow().collect { event ->
                if (event is IapEvent.Subscription) removeItemsByEvent(event)
                // Every event updates the busy state; only a progress event can turn it on.
                isBusy.value = event is IapEvent.Progress
            }
        }
    }

    // Orders transactions from newest to oldest.
    class DateDescComparator : Comparator<IapTransaction> {
        override fun compare(o1: IapTransaction, o2: IapTransaction): Int {
            // The arguments are swapped so later dates sort first: with o1 at 09:00 and o2 at
            // 10:00 the result is positive, so o2 comes before o1.
            return compareValues(o2.createdDateOrNow, o1.createdDateOrNow)
        }
    }

    override val statusEvent get() = showProductBlocked
    override val showTransactionFailed get() = showErrorDialog
    override val snackbarMessages get() = message
    val busyState get() = isBusy
    override val selectedItemCount get() = selectedCount
    override val loadingVisible get() = isLoading
    /**
     * selectionMode is set when a purchase query fails in deleteSelected, and it is cleared only
     * by dismissDeleteIncompleteError.
     */
    override val showDeleteIncompleteError get() = selectionMode
    override val showLicensingFailed get() = showMediaLicensingFailed
    override val showNoConnection get() = showConnectionFailed
    override val showDeleteSelectedDialog get() = showDeleteDialog
    override val termsOfServiceRequested get() = showTerms

    override fun downloadPurchase(activity: Activity, item: PurchaseItem) {
        // An unknown transaction id returns without changing selectedItem or any flag.
        val entry = iapTransactionManager.findById(item.transactionId) ?: return
        selectedItem = item
        // A fulfilled transaction is not continued; statusEvent reports it instead.
        if (entry.isFulfilled()) {
            showProductBlocked.value = true
            return
        }
        viewModelScope.launch { iapManager.continuePurchase(activity, entry.id) }
    }

    override fun requestTermsOfService(item: PurchaseItem) {
        selectedItem = item
        showTerms.value = true
    }

    override fun onTermsAccepted(activity: Activity) {
        selectedItem?.let { item ->
            viewModelScope.launch { iapManager.continuePurchase(activity, item.transactionId) }
        }
    }

    override fun setMediaType(mediaType: MediaTypeEnum?) {
        // Only PHOTO is remapped; every other value, including null, is stored as given.
        this.mediaType = if (mediaType == MediaTypeEnum.PHOTO) MediaTypeEnum.IMAGE else mediaType
        // Waits 100 ms, then reloads the whole list from iapTransactionManager.
        viewModelScope.launch { delayAndRefresh() }
    }

    override fun dismissDeleteIncompleteError() {
        selectionMode.value = false
    }

    override fun onRefresh() {
        // Only recounts the selected rows; it does not reload the list.
        selectedCount.value = getSelectedItems().size
    }

    /**
     * Returns true for the three dialog types it sets a flag for, and false for any other type.
     */
    override fun handleIapDialog(dialogType: ErrorDialogType): Boolean {
        when (dialogType) {
            ErrorDialogType.TRANSACTION_FAILED_DIALOG -> {
                showErrorDialog.value = true
                return true
            }
            ErrorDialogType.NO_CONNECTION_DIALOG -> {
                showConnectionFailed.value = true
                return true
            }
            ErrorDialogType.MEDIA_LICENSING_FAILED_DIALOG -> {
                showMediaLicensingFailed.value = true
                return true
            }
            else -> return false
        }
    }

    override fun deleteSelected() {
        var isCancel = false
        val selected = ArrayList<PurchaseItem>()
        // The selection is read before the coroutine starts, so rows selected while the queries
        // run are not included.
        val selectedItems = getSelectedItems()
        // Asks for each selected purchase whether it may be removed; a failure only raises the flag.
        viewModelScope.launch {
            for (item in selectedItems) {
                try {
                    // Only rows whose query returns true are removed; rows that return false stay
                    // in the list without any message.
                    if (iapManager.queryPurchase(item.transactionId)) {
                        selected.add(item)
                    }
                } catch (e: IapException) {
                    isCancel = true
                }
            }

            // This deselects every row, including rows whose query threw.
            clearSelection()
            removeItems(items = selected)
            if (isCancel) selectionMode.value = true
        }
    }

    override fun onLoading() {
        isLoading.value = true
    }

    override fun onLoadSuccess() {
        isLoading.value = false
    }

    override fun clearSelection() {
        // The items are changed in place and no new list is emitted; only the count flow changes.
        items.value.filterIsInstance<PurchaseItem>().forEach { it.setSelected(selected = false) }
        selectedCount.value = 0
    }

    private fun getSelectedItems(): List<PurchaseItem> {
        return items.value.filterIsInstance<PurchaseItem>().filter { it.isSelected }
    }

    private fun removeItems(items: List<PurchaseItem>) {
        // Returning here skips the success message when nothing was removed.
        if (items.isEmpty()) return
        // Matching uses equality; setItems then rebuilds the headers from the rows that remain.
        val result = this.items.value.filter { it !in items }
        setItems(result)
        // The count is passed both as the plural quantity and as the format argument, so removing
        // 3 rows selects the plural form for 3 and inserts 3.
        message.value = resourceProvider.getQuantityString(
            res = R.plurals.failed_purchases_delete_selected_success,
            quantity = items.size,
            items.size
        )
    }

    private suspend fun emitItems() {
        // The result is copied with toList, then sorted.
        val transactions = iapTransactionManager.transactionsFor(mediaType).toList()
            .sortedWith(DateDescComparator())

        items.emit(value = mapAndInsertHeaders(transactions))
    }

    private suspend fun delayAndRefresh() {
        delay(100)
        emitItems()
    }

    private fun removeItemsByEvent(event: IapEvent.Subscription) {
        viewModelScope.launch {
            // Headers pass this filter, but setItems drops them and builds new ones, so a day with
            // no rows left loses its header.
            val result = items.value.filter { it !is PurchaseItem || it.transactionId != event.transactionId }
            setItems(result)
        }
    }

    private fun setItems(list: List<ListItem>) {
        // Any list given here is reduced to purchase rows, so headers never pile up across
        // updates.
        val purchasesOnly = list.filterIsInstance<PurchaseItem>()
        val itemWithHeaders = insertDateHeaders(purchasesOnly)
        items.value = itemWithHeaders
    }

    private fun buildThumbnailUrl(entry: IapTransaction): String? {
        // Videos ask for the THUMB size and every other media type asks for MOSAIC_250.
        return when (entry.mediaType) {
            MediaTypeEnum.VIDEO -> UrlBuilder.buildMediaImageUrl(
                MediaTypeMapper.toApiType(entry.mediaType),
                entry.mediaId,
                VideoImageSizeTypeEnum.THUMB
            )
            else -> UrlBuilder.buildMediaImageUrl(
                MediaTypeMapper.toApiType(entry.mediaType),
                entry.mediaId,
                ImageSizeTypeEnum.MOSAIC_250
            )
        }
    }

    private fun getFileTypeIcon(fileType: FileTypeEnum?): Int {
        // EPS gets the vector icon, other image types get the photo icon, and video types get the
        // video icon; null or any other type also falls back to the photo icon.
        if (fileType is ImageFileTypeEnum) {
            return when (fileType) {
                ImageFileTypeEnum.EPS -> drawable.ic_vector
                else -> drawable.ic_photo_svg
            }
        }
        if (fileType is VideoFileTypeEnum) {
            return drawable.ic_video_svg
        }
        return drawable.ic_photo_svg
    }

    private fun toItem(entry: IapTransaction): PurchaseItem {
        // A missing license type is shown with the OTHER name.
        val name = (entry.licenseType ?: LicenseTypeEnum.OTHER).displayNameResourceId
        return PurchaseItem(
            thumbnailUrl = buildThumbnailUrl(entry) ?: "",
            productId = entry.mediaId ?: "",
            licenseType = resourceProvider.getString(name),
            fileTypeIcon = getFileTypeIcon(entry.fileType),
            mediaType = entry.mediaType,
            id = entry.mediaId ?: "",
            transactionId = entry.id,
            date = entry.createdDateOrNow.time
        )
    }

    private fun toDateHeader(item: PurchaseItem): DateHeaderItem {
        return DateHeaderItem(date = dateUtil.format(Date(item.date)))
    }

    // Puts a date header before the first item and before every item that starts a new day.
    private fun insertDateHeaders(items: List<PurchaseItem>): List<ListItem> {
        val result = ArrayList<ListItem>()
        items.forEachIndexed { index, item ->
            val prev = items.getOrNull(index - 1)
            // This assumes the input is sorted by date. For rows at day 5 10:00, day 5 08:00 and
            // day 4 23:00, the result is header, row, row, header, row; unsorted input would
            // repeat headers for the same day.
            if (prev == null || isDifferentDay(last = prev.date, current = item.date)) {
                result.add(toDateHeader(item))
            }
            result.add(item)
        }
        return result
    }

    private fun isDifferentDay(last: Long, current: Long): Boolean {
        startCalendar.time = Date(last)
        endCalendar.time = Date(current)
        // Both the day of year and the year are compared, so the same day number in two different
        // years still counts as a new day.
        return CalendarUtils.dayOfYear(startCalendar) != CalendarUtils.dayOfYear(endCalendar) ||
                CalendarUtils.year(startCalendar) != CalendarUtils.year(endCalendar)
    }

    private fun mapAndInsertHeaders(list: List<IapTransaction>): List<ListItem> {
        // Rows keep the order of the sorted transactions, which insertDateHeaders relies on.
        val purchases = list.map { toItem(entry = it) }
        return insertDateHeaders(purchases)
    }
}
