/*
 * Keeps a single pending dialog type that is set whenever a dialog is asked for. It is cleared
 * only when the dialog is actually shown, which needs an attached view and a started activity. The
 * lifecycle calls drive it: attachView restores the saved type, onStart shows it, onStop holds new
 * ones back, onSaveInstanceState keeps it and onDestroy drops the view.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.consumer.R

/**
 * Relays the in-app purchase broadcasts of a full-screen activity to its IAP listener and shows
 * the purchase failure dialog, whose buttons go to its dialog listener. A failure that comes while
 * the activity is stopped is shown when it starts again (kept across recreation).
 */
class IapPresenter(
    context: Context,
    localBroadcastManager: LocalBroadcastManager,
    receiver: IapReceiver
) : IapBroadcastHandler(context, localBroadcastManager, receiver) {

    private var dialogListener: IapDialogListener? = null
    private var view: View? = null
    private var started = false
    private var pendingDialog: ErrorDialogType? = null

    fun setIapListener(listener: IapListener?) = setDelegate(listener)

    fun setDialogListener(listener: IapDialogListener?) {
        dialogListener = listener
    }

    fun attachView(view: View, savedInstanceState: Bundle?) {
        this.view = view
        // A null bundle also resets pendingDialog to null. attachView must come before onStart for
        // a restored dialog to show.
        pendingDialog = savedInstanceState?.getSerializable(KEY_PENDING_DIALOG) as ErrorDialogType?
    }

    fun onStart() {
        started = true
        pendingDialog?.let { showDialog(it) }
    }

    fun onStop() {
        started = false
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_PENDING_DIALOG, pendingDialog)
    }

    /**
     * With the view gone, later failures stay pending until a view is attached again.
     */
    override fun onDestroy() {
        super.onDestroy()
        view = null
    }

    override fun onPurchaseFailed(transactionId: String, iapProduct: IAPProduct, e: Throwable) {
        super.onPurchaseFailed(transactionId, iapProduct, e)
        showDialog(ErrorDialogType.TRANSACTION_FAILED_DIALOG)
    }

    /**
     * Example: a failure while stopped stores TRANSACTION_FAILED_DIALOG and returns. The next
     * onStart calls this again, which now clears the type and shows the dialog.
     */
    private fun showDialog(type: ErrorDialogType) {
        pendingDialog = type
        val context = view?.context ?: return
        if (!started) return
        pendingDialog = null
        ErrorText.Builder(context)
            .title(R.string.common_licensing_failed)
            .content(R.string.download_transaction_failed)
            .positiveText(R.string.common_ok)
            .onPositive { dialog, action -> dialogListener?.onDialogAction(type, dialog, action) }
            .cancelListener { dialogListener?.onDialogCancelled(type) }
            .build()
            .show()
    }

    private companion object {
        const val KEY_PENDING_DIALOG = "iap_pending_dialog"
    }
}
