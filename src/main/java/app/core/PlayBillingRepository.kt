/*
 * Wraps one BillingClient for one-time in-app products and turns its callbacks into suspend calls
 * and a stream of purchase results. Each suspend method starts an asynchronous client call inside
 * suspendCancellableCoroutine and resumes once, from that call's callback. The client calls need
 * the connection that connect makes. launchBillingFlow only opens the store screen. The outcome
 * arrives later in onPurchasesUpdated, which reads the transactions still NOT_STARTED from the
 * shared IapTransactionManager and emits a PurchaseResult for them on purchaseUpdates.
 */
package app.core

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.miririx.common.models.DataState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * BillingRepository on Play Billing's BillingClient. Purchase updates are matched to the
 * transactions waiting for them by the store product id. Where Play's billing service is absent,
 * connecting fails with an IapException (the purchase's failure path), so nothing is ever paid.
 */
class PlayBillingRepository(
    context: Context,
    private val transactions: IapTransactionManager,
) : BillingRepository, PurchasesUpdatedListener {

    /**
     * There is no replay, so a result emitted while nobody collects is dropped. tryEmit never
     * suspends, so the 16 extra slots are what let results queue for a slow collector; when they
     * are full, tryEmit returns false and that result is not delivered.
     */
    private val updates = MutableSharedFlow<BillingRepository.PurchaseResult>(extraBufferCapacity = 16)

    override val purchaseUpdates: SharedFlow<BillingRepository.PurchaseResult> = updates

    /**
     * Built on the application context so that the client, which lives as long as this repository,
     * keeps no Activity alive. This repository is the listener for every purchase update the
     * client reports.
     */
    private val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    override val isReady: Boolean
        get() = client.isReady

    /**
     * Returns only the response code of starting the flow, where OK means the store screen opened.
     * The purchase itself is reported later to onPurchasesUpdated.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int =
        client.launchBillingFlow(activity, params).responseCode

    override suspend fun connect(): Boolean = suspendCancellableCoroutine { continuation ->
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // The listener can be called again later, or after the waiting coroutine was
                // cancelled. Resuming a continuation twice throws, so only the first call while it
                // is active counts.
                if (!continuation.isActive) return
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(true)
                } else {
                    // A setup failure is thrown from connect rather than returned as false. It
                    // carries Play's response code inside a PurchaseError.
                    continuation.resumeWithException(
                        IapException(BillingErrorCode.BILLING_PURCHASE_FAILED, PurchaseError(BillingResponse.fromCode(result.responseCode)))
                    )
                }
            }

            override fun onBillingServiceDisconnected() {
                // Gives false only when the service drops before setup finishes. A disconnect
                // after that finds the continuation no longer active and is ignored.
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }

    override suspend fun restorePurchases(): List<Purchase> = suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (continuation.isActive) {
                // A failed query gives an empty list, the same as owning nothing.
                continuation.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) purchases else emptyList())
            }
        }
    }

    /**
     * Keeps the stored transactions whose product Play still reports as owned among the given
     * products. For example, given products A and B while Play owns a purchase of A, only
     * transactions for A come back, whatever their progress. An empty input or a failed query
     * gives an empty list.
     */
    override suspend fun processPurchases(purchases: List<IAPProduct>): List<IapTransaction> {
        val ids = purchases.map { it.productDetails.productId }.toSet()
        val owned = restorePurchases().filter { purchase -> purchase.products.any { it in ids } }
        return transactions.getAll().filter { t -> owned.any { t.iapProduct.productDetails.productId in it.products } }
    }

    /**
     * Consumes the purchase with this token so that the one-time product can be bought again. On
     * success the result carries the token back.
     */
    override suspend fun queryPurchases(purchaseToken: String): DataState<String> = suspendCancellableCoroutine { continuation ->
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()) { result, token ->
            if (continuation.isActive) continuation.resume(result.toDataState(token))
        }
    }

    override suspend fun acknowledgePurchases(purchases: List<String>): DataState<List<ProductDetails>> =
        suspendCancellableCoroutine { continuation ->
            val products = purchases.map {
                // Every id is asked for as an in-app product. On success the result holds the
                // details Play returned for these ids.
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
            }
            client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
                if (continuation.isActive) continuation.resume(result.toDataState(details))
            }
        }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Read once before branching, so both a success and a failure act on the transactions that
        // were waiting when the update arrived.
        val waiting = transactions.getAll().filter { it.progress == ConsumeReason.NOT_STARTED }
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Each purchase goes to the first waiting transaction whose product it contains. A
                // purchase that matches none is not emitted.
                waiting.firstOrNull { it.iapProduct.productDetails.productId in purchase.products }?.let {
                    updates.tryEmit(BillingRepository.PurchaseResult.PurchaseSuccess(it, purchase))
                }
            }
        } else {
            // A non-OK code, or an OK code with a null list, names no purchase. In that case every
            // waiting transaction gets the same failure; for example, three waiting purchases all
            // fail on one USER_CANCELED code.
            val error = PurchaseError(BillingResponse.fromCode(result.responseCode))
            for (transaction in waiting) {
                updates.tryEmit(
                    BillingRepository.PurchaseResult.PurchaseFailure(transaction, IapException(BillingErrorCode.BILLING_PURCHASE_FAILED, error))
                )
            }
        }
    }

    /**
     * Maps any non-OK code to an Error carrying that code, so callers get a DataState instead of
     * the raw BillingResult.
     */
    private fun <T> BillingResult.toDataState(value: T): DataState<T> =
        if (responseCode == BillingClient.BillingResponseCode.OK) DataState.Success(value)
        else DataState.Error(PurchaseError(BillingResponse.fromCode(responseCode)))
}
