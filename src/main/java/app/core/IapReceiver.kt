/*
 * Turns in-app purchase broadcasts into listener callbacks. Each known action reads its own extras
 * (products, error, transaction id, product, subscription or progress) and forwards them to the
 * listener; unknown actions are ignored.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.miririx.ui.models.MiniSubscription

open class IapReceiver : BroadcastReceiver() {

    /**
     * With no listener set, the extras are still read, so a broadcast missing a required extra
     * still throws.
     */
    open var listener: IapListener? = null

    companion object {

        private val TAG = IapBroadcaster::class.java.simpleName
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_SUCCEEDED" -> {
                // A missing product list is passed on as an empty list.
                val products = intent.getParcelableArrayListExtra<IAPProduct>("products") ?: emptyList()
                listener?.onProductsLoaded(products)
            }
            "com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_FAILED" -> {
                // A missing error extra makes this cast throw rather than pass null.
                val error = intent.getSerializableExtra("error") as Throwable
                listener?.onProductsLoadFailed(error)
            }
            "com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_SUCCEEDED" -> {
                // A missing transaction id makes this cast throw.
                val transactionId = intent.getStringExtra("transaction_id") as String
                val product = intent.getParcelableExtra<IAPProduct>("iap_product")!!
                val subscription = intent.getParcelableExtra<MiniSubscription>("subscription")!!
                listener?.onPurchaseSucceeded(transactionId, product, subscription)
            }
            "com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED" -> {
                val transactionId = intent.getStringExtra("transaction_id") as String
                val product = intent.getParcelableExtra<IAPProduct>("iap_product")!!
                val error = intent.getSerializableExtra("error") as Throwable
                listener?.onPurchaseFailed(transactionId, product, error)
            }
            "com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_PROGRESS" -> {
                // Unlike the success and failure actions, a missing id here becomes an empty
                // string.
                val transactionId = intent.getStringExtra("transaction_id") ?: ""
                val product = intent.getParcelableExtra<IAPProduct>("iap_product")!!
                // The int is an ordinal into PurchaseProgress: a missing extra gives the first
                // constant, and a value outside the enum's range throws
                // ArrayIndexOutOfBoundsException.
                val progress = PurchaseProgress.values()[intent.getIntExtra("progress", 0)]
                listener?.onPurchaseProgress(transactionId, product, progress)
            }
        }
    }
}
