package app.core

import com.miririx.common.models.DataState
import com.miririx.ui.models.MiniSubscription

/**
 * After the checkout: the order is read back; once fulfilled, the subscription it gave is the
 * pack's credits.
 */
class OrderFulfillmentStartHandler(
    private val consumerPreferences: ConsumerPreferences,
    private val getOrderUseCase: KeyValueLoader,
    private val consumerAnalyticsManager: AnalyticsManager,
    private val iapEventManager: IapEventManager,
) : BasePurchaseManager() {

    override fun preferences(): ConsumerPreferences = consumerPreferences

    override suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult {
        // Progress is reported before the check, so listeners see the fulfilment stage even when
        // the step then fails.
        iapEventManager.onProgress(transaction.id, transaction.iapProduct, PurchaseProgress.COMPLETING_ORDER_FULFILLMENT)
        // The purchase testing mode may stop this step, as OrderCompletionHandler's for an orphan.
        if (!isAtProgress(PurchaseProgress.COMPLETING_ORDER_FULFILLMENT)) {
            // The order is never loaded in this case; the cause is whatever lastError() holds.
            return ConsumeResult.ConsumeFailure(ConsumeError(BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED, transaction, lastError()))
        }
        // The when covers both DataState cases, so a failed load keeps its own error as the cause.
        return when (val order = getOrderUseCase.resolveValue(transaction.orderId)) {
            is DataState.Success -> {
                // Takes the first non-null subscription identifier in item order. For items [no
                // results, id "abc"] it gives "abc". Null items or no ids give null.
                val subscriptionId = order.data.items?.firstNotNullOfOrNull { it.fulfillmentResults?.subscriptionIdentifier }
                // A null isFulfilled counts as not fulfilled. Both conditions must hold; a
                // fulfilled order without an id still fails.
                if (order.data.isFulfilled == true && subscriptionId != null) {
                    // Tracking happens only on the success path, before the result is built.
                    consumerAnalyticsManager.trackState(transaction, null)
                    // The product family and license type come from the purchase transaction, not
                    // from the order.
                    val subscription = MiniSubscription(subscriptionId, transaction.productFamily, transaction.licenseType)
                    ConsumeResult.ConsumeSuccess(ConsumedPurchase(transaction, ConsumeReason.ORDER_FULFILLMENT_COMPLETED, subscription))
                } else {
                    ConsumeResult.ConsumeFailure(
                        ConsumeError(BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED, transaction, IllegalStateException("order ${transaction.orderId} is not fulfilled"))
                    )
                }
            }
            is DataState.Error -> ConsumeResult.ConsumeFailure(ConsumeError(BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED, transaction, order.error))
        }
    }
}
