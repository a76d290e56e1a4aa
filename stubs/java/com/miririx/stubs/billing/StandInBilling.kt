/*
 * launchBillingFlow uses up the flag set by pay on one call, even when it then finds no
 * transaction whose progress is NOT_STARTED and answers ERROR. Otherwise it builds a Purchase for
 * the first such transaction, keeps it as owned and emits it on purchaseUpdates before returning
 * OK. restorePurchases and processPurchases read what is owned, and queryPurchases moves a token
 * from owned to consumed.
 */
package com.miririx.stubs.billing

/*
 * Stand-in for Play's billing service (absent on this machine), for tests of the paid path. It
 * answers unpaid, like the real BillingRepository without Play, unless the test's own call to pay
 * sets the purchase that the next purchase sheet completes. Store products are the ids asked for,
 * with a price, as Play would list them.
 */

import android.app.Activity
import app.core.BillingRepository
import app.core.ConsumeReason
import app.core.IAPProduct
import app.core.IapTransaction
import app.core.IapTransactionManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.miririx.common.models.DataState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class StandInBilling(private val transactions: IapTransactionManager) : BillingRepository {
    private val updates = MutableSharedFlow<BillingRepository.PurchaseResult>(extraBufferCapacity = 16)
    private var paid: Boolean = false
    private var signature: String = ""
    private val owned = ArrayList<Purchase>()

    /** Consumed purchase tokens, in order. */
    val consumed = ArrayList<String>()

    override val purchaseUpdates: SharedFlow<BillingRepository.PurchaseResult> = updates

    override val isReady: Boolean = true

    /** The next purchase sheet is paid; an unsigned purchase is one whose receipt a server refuses. */
    fun pay(signed: Boolean = true) {
        paid = true
        signature = if (signed) "stand-in-signature" else ""
    }

    override suspend fun connect(): Boolean = true

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        if (!paid) return BillingResponseCode.BILLING_UNAVAILABLE
        paid = false
        val waiting = transactions.getAll().firstOrNull { it.progress == ConsumeReason.NOT_STARTED } ?: return BillingResponseCode.ERROR
        val purchase = purchaseOf(waiting)
        owned += purchase
        updates.tryEmit(BillingRepository.PurchaseResult.PurchaseSuccess(waiting, purchase))
        return BillingResponseCode.OK
    }

    override suspend fun restorePurchases(): List<Purchase> = owned.toList()

    override suspend fun processPurchases(purchases: List<IAPProduct>): List<IapTransaction> {
        val ids = purchases.map { it.productDetails.productId }.toSet()
        val ownedIds = owned.flatMap { it.products }.filter { it in ids }.toSet()
        return transactions.getAll().filter { it.iapProduct.productDetails.productId in ownedIds }
    }

    override suspend fun queryPurchases(purchaseToken: String): DataState<String> {
        val purchase = owned.firstOrNull { it.purchaseToken == purchaseToken }
            ?: return DataState.Error(IllegalStateException("no purchase with token $purchaseToken"))
        owned -= purchase
        consumed += purchaseToken
        return DataState.Success(purchaseToken)
    }

    override suspend fun acknowledgePurchases(purchases: List<String>): DataState<List<ProductDetails>> =
        DataState.Success(purchases.map(::productDetails))

    private fun purchaseOf(transaction: IapTransaction): Purchase {
        val json = JSONObject()
            .put("orderId", "GPA.standin-" + transaction.id)
            .put("packageName", "com.miririx.consumer")
            .put("productIds", JSONArray().put(transaction.iapProduct.productDetails.productId))
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", 1)
            .put("purchaseToken", "token-" + UUID.randomUUID())
            .put("quantity", 1)
            .put("acknowledged", false)
        return Purchase(json.toString(), signature)
    }

    companion object {
        /** Play's details of a one-time product, as its JSON reads. */
        fun productDetails(productId: String): ProductDetails {
            val json = JSONObject()
                .put("productId", productId)
                .put("type", "inapp")
                .put("title", productId)
                .put("name", productId)
                .put("description", productId)
                .put("oneTimePurchaseOfferDetails", JSONObject()
                    .put("priceAmountMicros", 9_990_000L)
                    .put("priceCurrencyCode", "USD")
                    .put("formattedPrice", "$9.99"))
            val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(json.toString())
        }
    }
}
