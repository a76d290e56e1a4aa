/*
 * Publishes in-app purchase events as local broadcasts inside the app process, with one action
 * string per event. Purchase events carry the transaction id and product under shared extra keys,
 * while product-load events carry either the product list or the error. Each method builds and
 * sends its intent at once, so nothing is held between calls.
 */
package app.core

import android.content.Intent
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miririx.ui.models.MiniSubscription
import java.io.Serializable

class IapBroadcaster(private var broadcastManager: LocalBroadcastManager) {

    fun notifyPurchaseProgress(transactionId: String, iapProduct: IAPProduct, progress: PurchaseProgress) {
        val purchasingIntent = Intent("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_PROGRESS")
        purchasingIntent.putExtra("transaction_id", transactionId)
        purchasingIntent.putExtra("iap_product", iapProduct)
        // The progress is sent as its enum ordinal, so receivers must decode it by position, and
        // reordering the PurchaseProgress constants changes what a sent value means.
        purchasingIntent.putExtra("progress", progress.ordinal)
        broadcastManager.sendBroadcast(purchasingIntent)
    }

    fun notifyPurchaseSucceeded(transactionId: String, iapProduct: IAPProduct, subscription: MiniSubscription) {
        val purchasedIntent = Intent("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_SUCCEEDED")
        purchasedIntent.putExtra("transaction_id", transactionId)
        purchasedIntent.putExtra("iap_product", iapProduct)
        // The cast makes Kotlin pick the Parcelable overload of putExtra, so receivers read the
        // subscription back as a parcelable.
        purchasedIntent.putExtra("subscription", subscription as Parcelable)
        broadcastManager.sendBroadcast(purchasedIntent)
    }

    fun notifyPurchaseFailed(transactionId: String, iapProduct: IAPProduct, e: IapException) {
        val failedIntent = Intent("com.miririx.consumer.iap.ACTION_PRODUCT_PURCHASE_FAILED")
        failedIntent.putExtra("transaction_id", transactionId)
        failedIntent.putExtra("iap_product", iapProduct)
        failedIntent.putExtra("error", e as Serializable)
        broadcastManager.sendBroadcast(failedIntent)
    }

    fun notifyProductsLoadFailed(e: Throwable) {
        val failedIntent = Intent("com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_FAILED")
        // Throwable already implements Serializable, so this cast only selects the Serializable
        // putExtra overload.
        failedIntent.putExtra("error", e as Serializable)
        broadcastManager.sendBroadcast(failedIntent)
    }

    fun notifyProductsLoaded(iapProducts: List<IAPProduct>?) {
        val loadedIntent = Intent("com.miririx.consumer.iap.ACTION_PRODUCTS_LOAD_SUCCEEDED")
        loadedIntent.putParcelableArrayListExtra("products", iapProducts as ArrayList<out Parcelable>)
        broadcastManager.sendBroadcast(loadedIntent)
    }

    companion object
}
