/*
 * Products and purchase results come as separate callbacks, so a listener sees a failed product
 * list apart from one failed purchase. Each purchase callback names its transaction id and
 * product.
 */
package app.core

import com.miririx.ui.models.MiniSubscription

/**
 * Told of the in-app purchase events that IapReceiver takes from the local broadcasts: products
 * loaded or not, a purchase's progress, its success with the subscription it gave, or its failure.
 */
interface IapListener {
    fun onProductsLoaded(products: List<IAPProduct>)

    fun onProductsLoadFailed(e: Throwable)

    fun onPurchaseProgress(transactionId: String, iapProduct: IAPProduct, progress: PurchaseProgress)

    fun onPurchaseSucceeded(transactionId: String, iapProduct: IAPProduct, subscription: MiniSubscription)

    fun onPurchaseFailed(transactionId: String, iapProduct: IAPProduct, e: Throwable)
}
