/*
 * This is the contract of the Play Billing layer. isReady and connect report the connection to the
 * billing service. launchBillingFlow returns only the response code of opening the sheet; the
 * outcome of the purchase arrives later as a PurchaseResult on purchaseUpdates. The remaining
 * suspending calls query owned purchases and product details.
 */
package app.core

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.miririx.common.models.DataState
import kotlinx.coroutines.flow.SharedFlow

/**
 * Wrapper over the Play Billing client (written in Kotlin so its suspending calls can be called
 * from Kotlin; the first commit had it in Java with raw continuations).
 */
interface BillingRepository {
    /**
     * Result of a purchase attempt. Both outcomes keep the originating transaction; success adds
     * the Play Purchase, and failure adds the IapException.
     */
    sealed class PurchaseResult {
        /**
         * Success carries both the app's own transaction and Play's Purchase object, so a consumer
         * can act on either without looking the other up.
         */
        data class PurchaseSuccess(val transaction: IapTransaction, val purchase: Purchase) : PurchaseResult()

        /**
         * Failure carries no Purchase, only the transaction and the IapException describing the
         * failed stage.
         */
        data class PurchaseFailure(val transaction: IapTransaction, val error: IapException) : PurchaseResult()
    }

    /** The Play Billing response code of starting the purchase sheet. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int

    /**
     * isReady reads the connection state without suspending, unlike connect, which may wait for
     * the service.
     */
    val isReady: Boolean

    /** True once connected to Play's billing service; a refused connection throws an IapException. */
    suspend fun connect(): Boolean

    /** Owned purchases of the given products, each with the transaction it belongs to. */
    suspend fun processPurchases(purchases: List<IAPProduct>): List<IapTransaction>

    /** The in-app purchases the user owns. */
    suspend fun restorePurchases(): List<Purchase>

    /** Consumes the purchase with this token. */
    suspend fun queryPurchases(purchaseToken: String): DataState<String>

    /** Play's details of the store products with these ids. */
    suspend fun acknowledgePurchases(purchases: List<String>): DataState<List<ProductDetails>>

    /**
     * A SharedFlow delivers each purchase update to every active collector.
     */
    val purchaseUpdates: SharedFlow<PurchaseResult>
}
