/*
 * Consumes in-app purchase transactions through the billing repository and maps the outcome to a
 * ConsumeResult. consume posts a progress event for non-orphan transactions, then delegates to
 * consumeOrphanTransaction. Any thrown error becomes a BILLING_CONSUME_FAILED failure. Orphan
 * transactions always end as ConsumeResult.Success, and only a log line tells their success from
 * their failure.
 */
package app.core

import com.miririx.common.models.DataState

class PurchaseConsumer(
    private val consumerPreferences: ConsumerPreferences,
    private val billingClientManager: BillingRepository,
    private val iapEventManager: IapEventManager,
) : BasePurchaseManager() {

    /**
     * Supplies the injected preferences to the base purchase manager.
     */
    override fun preferences(): ConsumerPreferences = consumerPreferences

    override suspend fun consume(
        transaction: IapTransaction,
        exception: IapException?
    ): ConsumeResult {
        // Orphan transactions are consumed without tracking progress events
        if (!transaction.isOrphan) {
            iapEventManager.onProgress(transaction.id, transaction.iapProduct, PurchaseProgress.CONSUMING_PRODUCT)
        }
        return try {
            // This is called for every transaction, orphan or not; the branch on isOrphan happens
            // inside it.
            consumeOrphanTransaction(transaction)
        } catch (error: Throwable) {
            ConsumeResult.ConsumeFailure(
                ConsumeError(
                    errorCode = BillingErrorCode.BILLING_CONSUME_FAILED,
                    transaction = transaction,
                    cause = error
                )
            )
        }
    }

    private suspend fun consumeOrphanTransaction(transaction: IapTransaction): ConsumeResult {
        // Querying by purchase token decides the outcome: a Success state counts as consumed and
        // an Error state as not consumed.
        return when (val consumeState = billingClientManager.queryPurchases(transaction.purchaseToken)) {
            is DataState.Success -> {
                // For orphaned transactions, don't notify the UI, simply resolve the
                // call with no-op.
                if (transaction.isOrphan) {
                    DebugLog.logMessage(
                        android.util.Log.INFO,
                        IapManagerImpl.TAG,
                        "Consumed orphan transaction ${transaction.id} with order ID ${transaction.orderId}",
                    )
                    ConsumeResult.Success
                } else {
                    ConsumeResult.ConsumeSuccess(
                        ConsumedPurchase(
                            transaction,
                            ConsumeReason.SKU_PRODUCT_CONSUMED
                        )
                    )
                }
            }

            is DataState.Error -> {
                if (transaction.isOrphan) {
                    DebugLog.logMessage(
                        android.util.Log.ERROR,
                        IapManagerImpl.TAG,
                        "Failed to consume orphan transaction ${transaction.id} with order ID ${transaction.orderId}",
                    )
                    // An orphan whose query failed still resolves as Success, so the caller sees
                    // no error; only the ERROR log records it.
                    ConsumeResult.Success
                } else {
                    // Here the cause is the error carried by the Error state, while the catch in
                    // consume wraps the thrown exception instead.
                    ConsumeResult.ConsumeFailure(
                        ConsumeError(
                            errorCode = BillingErrorCode.BILLING_CONSUME_FAILED,
                            transaction = transaction,
                            cause = consumeState.error
                        )
                    )
                }
            }
        }
    }
}
