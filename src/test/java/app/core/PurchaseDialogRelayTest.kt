/*
 * Drives a FullScreenActivity subclass through its lifecycle and sends a failed-purchase broadcast
 * through IapBroadcaster on the activity's LocalBroadcastManager. Host supplies Screen as its root
 * fragment, and Screen records each dialog action it receives. The activity is stopped before the
 * broadcast, and the test checks that no dialog owned by it appeared. It is then started and
 * resumed, the positive button of its single ErrorText dialog is tapped, and the current fragment
 * must hold exactly one recorded action.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.ProductDetails
import com.miririx.consumer.R
import com.miririx.ui.models.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A full-screen activity shows the purchase-failed dialog for a failed purchase broadcast and hands
 * the button pressed to its current screen; a failure while it is stopped waits for its start.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseDialogRelayTest {

    class Screen : Fragment(), IapDialogListener {
        /**
         * Each entry is the dialog type and the action joined by a space, for example
         * "TRANSACTION_FAILED_DIALOG POSITIVE", which is the form the final assertion compares.
         */
        val actions = mutableListOf<String>()
        override fun onDialogAction(iapDialogType: ErrorDialogType, dialog: ErrorText, action: IapDialogAction): Boolean {
            actions += "$iapDialogType $action"
            return true
        }

        override fun onDialogCancelled(iapDialogType: ErrorDialogType) = false
    }

    class Host : FullScreenActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it applies to every view created from
            // here on.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        }

        override fun createRootFragment(index: Int): Fragment = Screen()
    }

    private fun failPurchase(activity: Host) {
        // The String-taking constructor is made accessible by reflection and given the product's
        // JSON; ${'$'} puts a literal dollar sign into the raw string.
        val details = ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"image_1_pack","type":"inapp","title":"1 image","name":"1 image","description":"","oneTimePurchaseOfferDetails":{"priceAmountMicros":1000000,"priceCurrencyCode":"USD","formattedPrice":"${'$'}1.00"}}""")
        IapBroadcaster(LocalBroadcastManager.getInstance(activity))
            .notifyPurchaseFailed("t1", IAPProduct(details, Product(id = "image_1_pack")), IapException(BillingErrorCode.BILLING_PURCHASE_FAILED))
        // Runs the queued main-looper work, so the broadcast is delivered before anything is
        // asserted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFailedPurchaseShowsTheDialogWhenTheScreenIsStartedAndRelaysItsButton() {
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        val activity = controller.get()
        // The activity is paused and stopped before the failure arrives, which is the case under
        // test: the dialog has to wait for the next start.
        controller.pause().stop()
        failPurchase(activity)
        // Dialogs of its own only: a screen an earlier test left open may show one for the broadcast too.
        val owner = { dialog: Dialog -> generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } }
        val own = { ShadowDialog.getShownDialogs().filter { owner(it) == activity } }
        assertEquals(emptyList<Any>(), own())

        // After start and resume, the held failure should produce exactly one dialog; single()
        // throws on zero dialogs or on more than one.
        controller.start().resume()
        val dialog = own().single() as ErrorText
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the click's main-looper work run before the recorded actions are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("TRANSACTION_FAILED_DIALOG POSITIVE"), (activity.getCurrentFragment() as Screen).actions)
    }
}
