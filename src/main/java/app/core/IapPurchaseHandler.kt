/*
 * Handles the consume step of an in-app purchase whose fulfilment has stopped. consume marks the
 * transaction STOPPED, queries the billing repository by purchase token, reports the error to the
 * event manager and maps the returned code to a ConsumeResult. preferences() exposes the injected
 * ConsumerPreferences to BasePurchaseManager.
 */
package app.core

import android.util.Log
import com.miririx.common.models.DataState

class IapPurchaseHandler(
    private val consumerPreferences: ConsumerPreferences,
    private val billingClientManager: BillingRepository,
    private val iapEventManager: IapEventManager
) : BasePurchaseManager() {
    companion object {
        /**
         * Return codes from consumeFromBillingClient that make consume answer Advance with
         * CANNOT_RECOVER; every other code yields Success.
         */
        private val cannotRecoverCodes = listOf(0, 8)
    }

    override fun preferences(): ConsumerPreferences = consumerPreferences

    override suspend fun consume(
        purchase: IapTransaction,
        iapException: IapException?
    ): ConsumeResult {
        purchase.setWorkState(TransactionStatus.STOPPED)
        // When no exception is passed in, a default one is built with
        // ORDER_FULFILLMENT_COMPLETION_FAILED wrapping an HTTP 400 connection error.
        val error = iapException ?: IapException(
            BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED,
            com.miririx.common.http.HttpConnectionException(java.net.HttpURLConnection.HTTP_BAD_REQUEST, null)
        )
        val consumeReturnCode = consumeFromBillingClient(purchase.getPurchaseToken())
        val observer = iapEventManager
        DebugLog.logMessage(Log.INFO, IapManagerImpl.TAG, "Purchase consumed: $consumeReturnCode")
        // The error is reported on every call, whatever the query returned.
        observer.onError(purchase.id, purchase.iapProduct, error)
        // A successful query returns 0, which is in cannotRecoverCodes, so success also leads to
        // Advance with CANNOT_RECOVER.
        val consumeResult = if (consumeReturnCode in cannotRecoverCodes) ConsumeResult.Advance(purchase, ConsumeReason.CANNOT_RECOVER) else ConsumeResult.Success
        return consumeResult
    }

    /**
     * Returns 0 when the query succeeds. Otherwise it returns the error's code, and the error must
     * be a PurchaseError.
     */
    private suspend fun consumeFromBillingClient(purchaseToken: String): Int {
        return when (val queryResult = this.billingClientManager.queryPurchases(purchaseToken)) {
            is DataState.Success -> 0
            is DataState.Error -> (queryResult.error as PurchaseError).code.code
        }
    }
}
