/*
 * Supplies BasePurchaseManager with the preferences and the consume step. consume first marks the
 * transaction complete, then passes its id, product and subscription to the event manager, and
 * reports Success.
 */
package app.core

/**
 * The last step: the transaction is done and the purchase reported as succeeded with the
 * subscription it gave.
 */
class DownloadedMediaHandler(
    private val consumerPreferences: ConsumerPreferences,
    private val iapTransactionManager: IapTransactionManager,
    private val iapEventManager: IapEventManager,
) : BasePurchaseManager() {

    override fun preferences(): ConsumerPreferences = consumerPreferences

    override suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult {
        iapTransactionManager.complete(transaction)
        iapEventManager.onSubscription(transaction.id, transaction.iapProduct, transaction.subscription)
        return ConsumeResult.Success
    }
}
