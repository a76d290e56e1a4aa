/*
 * The abstract step gets its preferences and its consume call from a subclass. canProceed,
 * isAtProgress and failureCause all read the same testing-mode string from preferences(), so they
 * agree while that string is unchanged. For example, the mode fail_order_fulfillment_start_4xx
 * loses its suffix and refuses STARTING_ORDER_FULFILLMENT, and failureCause then gives an HTTP
 * 400.
 */
package app.core

import com.miririx.common.http.HttpConnectionException

/**
 * One step of an in-app purchase transaction.
 */
abstract class BasePurchaseManager {
    abstract fun preferences(): ConsumerPreferences

    /**
     * The error parameter is nullable.
     */
    abstract suspend fun consume(transaction: IapTransaction, error: IapException?): ConsumeResult

    /**
     * Whether the step may go on to the server: the developer settings' purchase testing mode
     * (a value of more_iap_values, read from preferences()) stops the step it names.
     */
    open fun canProceed(progress: PurchaseProgress): Boolean = when (preferences().iapTestingMode.removeSuffix("_4xx")) {
        "fail_order_fulfillment_start" -> progress != PurchaseProgress.STARTING_ORDER_FULFILLMENT
        "fail_order_fulfillment_completion" -> progress != PurchaseProgress.COMPLETING_ORDER_FULFILLMENT
        else -> true
    }

    /** Whether the purchase may be taken as having reached the step (see canProceed). */
    open fun isAtProgress(target: PurchaseProgress): Boolean = canProceed(target)

    /** Why a step that could not go on failed: an HTTP 400 in the modes that end in _4xx. */
    open fun failureCause(): Throwable = if (preferences().iapTestingMode.endsWith("_4xx"))
        /**
         * Any mode without the _4xx suffix gives an IllegalStateException, including a mode that
         * stops no step.
         */
        HttpConnectionException(400, "the purchase step was stopped") else IllegalStateException("the purchase step was stopped")

    /**
     * A new throwable is built on each call, so two calls never return the same instance.
     */
    fun lastError(): Throwable = failureCause()

    /**
     * Here isDelayDisabled always returns false.
     */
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
