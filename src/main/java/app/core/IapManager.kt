/*
 * The calls that reach the store or network suspend. The purchase calls take the Activity to show
 * the store from, and continuePurchase names its transaction by id.
 */
package app.core

import android.app.Activity

/**
 * In-app purchases of packs: the products on sale, a purchase from the store sheet through the
 * order, its checkout and the licence of the media it was bought for.
 */
interface IapManager {
    suspend fun loadProducts(): List<IAPProduct>

    fun resumePendingTransactions()

    suspend fun continuePurchase(activity: Activity, transactionId: String)

    fun reset()

    suspend fun startPurchase(activity: Activity, product: IAPProduct, downloadInfo: DownloadInfo?)

    suspend fun queryPurchase(skuId: String): Boolean
}
