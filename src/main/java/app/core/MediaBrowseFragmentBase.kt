/*
 * Defines the view-model state for a browsable media list. It holds items, selection count,
 * loading, snackbar text and several boolean dialog and error flags, all exposed read-only as
 * StateFlow. The abstract members load, refresh, select, delete and purchase. The concrete helpers
 * only flip boolean flags, setting one to true to show a dialog or spinner and back to false once
 * the UI has handled or dismissed it.
 */
package app.core

import android.app.Activity
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The dismiss helpers below cast these flows to MutableStateFlow. Subclasses must back
 * showNoConnection, showTransactionFailed, showLicensingFailed, showDeleteIncompleteError,
 * showDeleteSelectedDialog, termsOfServiceRequested, statusEvent and loadingVisible with a MutableStateFlow, or
 * those calls throw ClassCastException.
 */
abstract class MediaBrowseFragmentBase : BaseViewModel3() {
    abstract val items: StateFlow<List<ListItem>>

    abstract val showNoConnection: StateFlow<Boolean>
    abstract val showDeleteIncompleteError: StateFlow<Boolean>

    /**
     * Setting the flag to false hides the error, and calling it again while already false changes
     * nothing. The other dismiss helpers below behave the same way for their own flags.
     */
    open fun dismissNoConnectionError() {
        val flow = this.showNoConnection;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }


    open fun dismissTransactionError() {
        val flow = this.showTransactionFailed;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    /**
     * A null media type is accepted, and its meaning is left to the implementation.
     */
    abstract fun setMediaType(mediaType: MediaTypeEnum?);

    abstract val loadingVisible: StateFlow<Boolean>

    open fun dismissDeleteIncompleteError() {
        val flow = this.showDeleteIncompleteError;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    abstract fun onRefresh()

    /**
     * showLoading is final, while hideLoading can be overridden, so subclasses may add work only
     * when loading ends.
     */
    fun showLoading() {
        val flow = this.loadingVisible;
        val value = true
        (flow as MutableStateFlow<Boolean>).value = value
    }

    open fun hideLoading() {
        val flow = this.loadingVisible;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    abstract fun handleIapDialog(dialogType: ErrorDialogType): Boolean;

    abstract fun onTermsAccepted(activity: Activity)

    abstract fun downloadPurchase(activity: Activity, item: PurchaseItem)

    abstract fun requestTermsOfService(item: PurchaseItem)

    /**
     * Raising the flag asks the UI to show the delete confirmation, and dismissDeleteDialog lowers
     * it again.
     */
    open fun requestDeleteSelected() {
        (showDeleteSelectedDialog as MutableStateFlow<Boolean>).value = true
    }

    open fun dismissDeleteDialog() {
        (showDeleteSelectedDialog as MutableStateFlow<Boolean>).value = false
    }

    abstract fun clearSelection()

    abstract fun deleteSelected()

    abstract fun onLoading()

    abstract fun onLoadSuccess();

    abstract val selectedItemCount: StateFlow<Int>

    abstract val snackbarMessages: StateFlow<String>

    abstract val showDeleteSelectedDialog: StateFlow<Boolean>
    abstract val termsOfServiceRequested: StateFlow<Boolean>

    abstract val showTransactionFailed: StateFlow<Boolean>


    fun dismissLicensingError() {
        val flow = this.showLicensingFailed;
        val value = false
        (flow as MutableStateFlow<Boolean>).value = value
    }

    abstract val showLicensingFailed: StateFlow<Boolean>

    abstract val statusEvent: StateFlow<Boolean>

    /**
     * StateFlow only emits when the value changes, so resetting to false lets the next true be
     * observed as a new event instead of being swallowed.
     */
    fun onStatusEventConsumed() {
        (statusEvent as MutableStateFlow<Boolean>).value = false
    }

}
