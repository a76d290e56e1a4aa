package app.core

/**
 * One step of an in-app purchase transaction.
 */
abstract class BasePurchaseManager {
    abstract fun preferences(): ConsumerPreferences

    abstract suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult
}
