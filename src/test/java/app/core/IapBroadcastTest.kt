/*
 * An IapReceiver whose listener records only load failures is registered on the application's
 * LocalBroadcastManager for the products-load-failed action. IapBroadcaster then sends the
 * failure, and the main looper is idled because local broadcasts are delivered through it.
 */
package app.core

import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.ui.models.MiniSubscription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The purchase events go from IapBroadcaster through the local broadcasts to an IapReceiver's listener. */
@RunWith(RobolectricTestRunner::class)
class IapBroadcastTest {
    @Test
    fun aFailedProductsLoadReachesTheReceiversListener() {
        val broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
        val failures = mutableListOf<Throwable>()
        val receiver = IapReceiver()
        // Every other callback does nothing, so only onProductsLoadFailed can add to failures.
        receiver.listener = object : IapListener {
            override fun onProductsLoaded(products: List<IAPProduct>) = Unit
            override fun onProductsLoadFailed(e: Throwable) {
                failures += e
            }
            override fun onPurchaseProgress(transactionId: String, iapProduct: IAPProduct, progress: PurchaseProgress) = Unit
            override fun onPurchaseSucceeded(transactionId: String, iapProduct: IAPProduct, subscription: MiniSubscription) = Unit
            override fun onPurchaseFailed(transactionId: String, iapProduct: IAPProduct, e: Throwable) = Unit
        }
        broadcasts.registerReceiver(receiver, IntentFilter("com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_FAILED"))

        IapBroadcaster(broadcasts).notifyProductsLoadFailed(IllegalStateException("billing unavailable"))
        shadowOf(Looper.getMainLooper()).idle()

        // The message survives the trip through the broadcast, so the listener gets the same text
        // that was sent.
        assertEquals(listOf("billing unavailable"), failures.map { it.message })
    }
}
