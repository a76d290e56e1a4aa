package app.core

/**
 * One step of an in-app purchase transaction.
 */
abstract class BasePurchaseManager {
    abstract fun preferences(): ConsumerPreferences

    abstract suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult

    /**
     * Whether the step may go on to the server. The developer settings' purchase testing mode is
     * where a step is made to stop; without it every step goes on.
     */
    open fun canProceed(progress: PurchaseProgress): Boolean = true

    /** Whether the purchase may be taken as having reached the step (see canProceed). */
    open fun isAtProgress(target: PurchaseProgress): Boolean = canProceed(target)

    /** Why a step that could not go on failed. */
    open fun failureCause(): Throwable = IllegalStateException("the purchase step was stopped")

    fun lastError(): Throwable = failureCause()

    companion object {
        /** Whether the steps' waits are skipped (never, outside the purchase testing mode). */
        @JvmStatic
        fun isDelayDisabled(): Boolean = false
    }
}

/**
 * A purchase whose order was fulfilled but whose media was not licensed.
 */
class LicensingError : Exception("the purchased media was not licensed")
