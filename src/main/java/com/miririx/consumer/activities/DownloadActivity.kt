/*
 * Shows a download screen for the single Media2 item carried in the launching intent, and closes
 * itself on several events. createRootFragment picks an image or a video fragment from the item's
 * type. The screen finishes when the user signs in or out, 1.5 seconds after a download starts, or
 * when an IAP dialog is acted on and either shouldFinishActivity is set or the positive button was
 * pressed on one of three failure dialogs. The download callback, the IAP listener and the dialog
 * listener all share shouldFinishActivity, and instance state keeps it across recreation.
 */
package com.miririx.consumer.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.core.BaseFragment
import app.core.DownloadBroadcastManager
import app.core.DownloadBroadcastManagerHelper
import app.core.DownloadCallback
import app.core.ErrorDialogType
import app.core.ErrorText
import app.core.FullScreenActivity
import app.core.ImageDownloadFragment
import app.core.IapDialogAction
import app.core.IapDialogListener
import app.core.IapException
import app.core.IapListener
import app.core.IAPProduct
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.BillingErrorCode
import app.core.PurchaseProgress
import app.core.SessionListener
import app.core.SessionManager
import app.core.SessionStorage
import com.miririx.common.models.User
import com.miririx.consumer.R
import com.miririx.ui.models.Media2
import com.miririx.ui.models.MiniSubscription
import com.miririx.ui.models.StockImage
import com.miririx.ui.models.Video
import app.core.VideoDownloadScreenFragment

open class DownloadActivity : FullScreenActivity() {

    override fun isSwipeEnabled(): Boolean = false

    /**
     * The download callback sets this to true, and the IAP listener sets it on any IapException
     * failure. The dialog listener reads it to decide whether acting on a dialog also closes the
     * screen.
     */
    var shouldFinishActivity = false

    // region UserManagementListener for automatically finishing activity when user is changed

    lateinit var userManagementBroadcastManager: SessionManager

    /**
     * Builds a SessionManager on this activity's LocalBroadcastManager with a new SessionStorage.
     * The function is open, so a subclass can return another instance.
     */
    open fun createUserManagementBroadcastManager(): SessionManager {
        return SessionManager(
            LocalBroadcastManager.getInstance(this),
            SessionStorage()
        )
    }

    /**
     * Both callbacks ignore their user and success arguments, so any session broadcast this
     * listener receives ends the screen.
     */
    open fun createUserManagementListener(): SessionListener {
        return object : SessionListener {
            /**
             * Any user change closes the screen: a sign-in, whether or not it succeeded, and a
             * sign-out.
             */
            override fun onSignIn(user: User?, success: Boolean) {
                // explicitly quit
                finish()
            }

            override fun onSignOut(user: User?) {
                finish()
            }
        }
    }

    // endregion

    // region DownloadCallback

    open lateinit var downloadBroadcastManager: DownloadBroadcastManager
    /**
     * This is nullable because only onCreate assigns it. onStarted dereferences it with !!, so a
     * download start that arrives before that assignment would throw.
     */
    var finishRunnable: Runnable? = null

    open fun createDownloadBroadcastManager(): DownloadBroadcastManager {
        return DownloadBroadcastManager(this,
            LocalBroadcastManager.getInstance(this),
            DownloadBroadcastManagerHelper()
        )
    }

    fun createDownloadCallback(): DownloadCallback {
        return object : DownloadCallback {
            /**
             * The finish is posted 1500 ms ahead and is never cancelled. If the screen has already
             * closed by another path, finish is still called again when the delay ends.
             */
            override fun onStarted(id: Long) {
                // lets the IAP dialog listener finish the activity
                shouldFinishActivity = true
                // display a brief Toast
                Toast.makeText(this@DownloadActivity, R.string.download_started, Toast.LENGTH_SHORT).show()
                // then schedule activity finish with delay
                getMainHandler().postDelayed(finishRunnable!!, 1500)
            }

            override fun onError(id: Long) {
                // nothing to do here
            }
        }
    }

    /**
     * The catch-all means that a throw from the delayed finish stays inside the Runnable and does
     * not reach the main handler.
     */
    fun createFinishRunnable(): Runnable {
        return Runnable {
            try {
                finish()
            } catch (e: Throwable) {
                // nothing to do here
            }
        }
    }

    // endregion

    // region IapListener for automatically finishing activity when a transaction fails

    fun createIapListener(): IapListener {
        // Only onPurchaseFailed has any effect; the other four callbacks do nothing.
        return object : IapListener {
            override fun onProductsLoaded(products: List<IAPProduct>) {
                // no-op
            }

            override fun onPurchaseSucceeded(transactionId: String, iapProduct: IAPProduct, subscription: MiniSubscription) {
                // no-op
            }

            override fun onPurchaseProgress(transactionId: String, iapProduct: IAPProduct, progress: PurchaseProgress) {
                // no-op
            }

            override fun onProductsLoadFailed(e: Throwable) {
                // no-op
            }

            override fun onPurchaseFailed(transactionId: String, iapProduct: IAPProduct, e: Throwable) {
                // A failure that is not an IapException leaves shouldFinishActivity as it was.
                if (e !is IapException) return

                // For example, MEDIA_LICENSING_FAILED sets the flag to true. Any other code sets
                // it to false, even if an earlier download start had set it to true.
                shouldFinishActivity = when (e.errorCode) {
                    BillingErrorCode.ORDER_CREATION_FAILED,
                    BillingErrorCode.ORDER_FULFILLMENT_START_FAILED,
                    BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED,
                    BillingErrorCode.BILLING_CONSUME_FAILED,
                    BillingErrorCode.MEDIA_LICENSING_FAILED -> true
                    else -> false
                }
            }
        }
    }

    fun createIapDialogListener(): IapDialogListener {
        return object : IapDialogListener {
            override fun onDialogAction(
                iapDialogType: ErrorDialogType,
                dialog: ErrorText,
                action: IapDialogAction
            ): Boolean {
                // For example, TRANSACTION_FAILED_DIALOG with POSITIVE gives true, so the screen
                // finishes with result 9. NEGATIVE on the same dialog with the flag false leaves
                // the screen open.
                val isPositiveFailureDialog = isPositiveFailureDialog(iapDialogType, action)

                if (shouldFinishActivity || isPositiveFailureDialog) {
                    if (isPositiveFailureDialog) {
                        // Result code 9 is set only on the positive-failure path, not when the
                        // screen finishes only because shouldFinishActivity is true.
                        setResult(9)
                    }
                    finish()
                }

                // Both dialog callbacks return false, whether or not the screen was finished.
                return false
            }

            override fun onDialogCancelled(iapDialogType: ErrorDialogType): Boolean = false
        }
    }

    /**
     * This returns true only when the action is POSITIVE and the type is one of the three failure
     * dialogs listed. Every other type or action gives false.
     */
    fun isPositiveFailureDialog(iapDialogTypeEnum: ErrorDialogType, action: IapDialogAction): Boolean {
        if (action == IapDialogAction.POSITIVE) {
            when (iapDialogTypeEnum) {
                ErrorDialogType.PREVIOUS_TRANSACTION_FAILED_DIALOG -> return true
                ErrorDialogType.MEDIA_LICENSING_FAILED_DIALOG -> return true
                ErrorDialogType.TRANSACTION_FAILED_DIALOG -> return true
                else -> {}
            }
        }

        return false
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_download)

        // IAP listener
        presenter.setIapListener(createIapListener())
        // register IAP dialog listener
        presenter.setDialogListener(createIapDialogListener())

        // create DownloadBroadcastManager and DownloadCallback
        downloadBroadcastManager = createDownloadBroadcastManager()
        // The callback is attached before the manager's own onCreate runs, so it is already in
        // place when the manager is set up.
        downloadBroadcastManager.setCallback(createDownloadCallback())
        downloadBroadcastManager.onCreate(savedInstanceState)

        // setup UserManagementListener
        userManagementBroadcastManager = createUserManagementBroadcastManager()
        userManagementBroadcastManager.setListener(createUserManagementListener())
        userManagementBroadcastManager.onCreate(savedInstanceState)

        // instantiate runnable for scheduling activity termination
        finishRunnable = createFinishRunnable()

        // restore "shouldFinishActivity" flag
        shouldFinishActivity = savedInstanceState?.getBoolean(outState_shouldFinishActivity, false) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()

        userManagementBroadcastManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // store "shouldFinishActivity" flag
        outState.putBoolean(outState_shouldFinishActivity, shouldFinishActivity)
    }

    override fun onStart() {
        super.onStart()

        // Both managers are started here, but onStop stops only downloadBroadcastManager.
        downloadBroadcastManager.onStart()
        userManagementBroadcastManager.onStart()
    }

    override fun onStop() {
        super.onStop()

        downloadBroadcastManager.onStop()
    }

    override fun createRootFragment(index: Int): Fragment {
        val mediaType2 = this.mediaItem

        // When the intent has no media item, the screen finishes and returns an empty
        // BaseFragment, so the caller still gets a fragment.
        if (mediaType2 == null) {
            finish()
            return BaseFragment()
        } else if (mediaType2 is StockImage) {
            return ImageDownloadFragment.newInstance(mediaType2.id)
        } else if (mediaType2 is Video) {
            return VideoDownloadScreenFragment.newInstance(mediaType2.id)
        } else {
            // Any Media2 subtype other than StockImage or Video throws here.
            throw java.lang.IllegalArgumentException("Invalid media type!")
        }
    }

    /**
     * The getter reads the intent extra again on every access. It returns null when the extra is
     * missing.
     */
    public final val mediaItem: Media2?
        get() = getIntent()
            .getParcelableExtra<Media2?>(outState_mediaList)

    companion object {
        const val outState_mediaList = "media_item"
        const val outState_shouldFinishActivity = "should_finish_activity"

        fun createIntent(context: Context, mediaItem: Media2): Intent {
            val intent = Intent(context, DownloadActivity::class.java)
            // This literal key matches outState_mediaList, which mediaItem reads back.
            intent.putExtra("media_item", mediaItem)
            return intent
        }
    }
}
