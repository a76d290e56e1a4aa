/*
 * The purchase steps return these types. They form one sealed hierarchy, so a when over
 * ConsumeResult must cover all five cases. The error and success payloads are declared beside it.
 */
package app.core

/**
 * What one step of an in-app purchase came to: done with nothing to carry on (Success), done with
 * the next state (ConsumeSuccess), failed (ConsumeFailure), failed past recovery (Unrecoverable),
 * or a new state to record without going on (Advance).
 */
sealed class ConsumeResult {
    /**
     * A single object, so every Success is the same instance.
     */
    object Success : ConsumeResult()

    /**
     * ConsumeSuccess is a data class, but the ConsumedPurchase it wraps is a plain class. So two
     * ConsumeSuccess values are equal only when they hold the same ConsumedPurchase instance.
     */
    data class ConsumeSuccess(val consumedPurchase: ConsumedPurchase) : ConsumeResult()

    data class ConsumeFailure(val error: ConsumeError) : ConsumeResult()

    data class Unrecoverable(val error: ConsumeError, val transaction: IapTransaction) : ConsumeResult()

    data class Advance(val transaction: IapTransaction, val reason: ConsumeReason) : ConsumeResult()
}

/**
 * A failed step: which step, of which transaction, and why.
 */
data class ConsumeError(val errorCode: BillingErrorCode, val transaction: IapTransaction, val cause: Throwable)

/**
 * A step done: the transaction, the state it reached and what that state records (an order id,
 * a subscription, a download url, a Play purchase).
 */
class ConsumedPurchase(val transaction: IapTransaction, val reason: ConsumeReason, vararg val args: Any)
