package app.core

import com.miririx.common.http.HttpConnectionException

open class IapException : Exception {

    /**
     * Returns the error code enum describing the failure
     */
    val errorCode: BillingErrorCode

    constructor(errorCode: BillingErrorCode) : super() {
        this.errorCode = errorCode;
    }

    constructor(errorCode: BillingErrorCode, throwable: Throwable) : super(throwable) {
        this.errorCode = errorCode;
    }


    /**
     * Creates a more detailed, single string about this exception.
     *
     * @return the error code name, followed by the cause's details if there is a cause
     */
    fun describe(): String {
        val builder = StringBuffer()

        builder.append(String.format("%s", errorCode.name))

        cause?.let {
            // A PurchaseError cause adds its own code name; any other cause adds its message,
            // which may print as "null".
            builder.append(" -> " + when(it) {
                is PurchaseError -> it.code.name
                else -> it.message
            })
        }

        return builder.toString()
    }

    /**
     * Returns true if an order creation or fulfillment failure was caused by a 4xx HTTP error
     *
     * @return true if error is 4xx HTTP one
     */
    fun isRetryableHttpError(): Boolean {
        // No cause, another error code, a cause that is not an HttpConnectionException, or a
        // status outside 400..499 all give false.
        cause?.let {
            when (errorCode) {
                BillingErrorCode.ORDER_CREATION_FAILED,
                BillingErrorCode.ORDER_FULFILLMENT_START_FAILED,
                BillingErrorCode.ORDER_FULFILLMENT_COMPLETION_FAILED -> {
                    if (it is HttpConnectionException) {
                        return (it.statusCode in 400..499);
                    }
                }

                else -> {}
            }
        }

        return false
    }

    /**
     * Always the code name only, even with a cause; describe() carries the cause.
     */
    override val message: String
        get() = String.format("IAP Manager Exception: %s", this.errorCode.name)

    companion object
}
