/*
 * The enum maps the integer response codes of Play Billing's BillingResponseCode to named
 * constants, so callers can switch on a type instead of raw numbers.
 */
package app.core

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * A Play Billing response code as a named constant; codes it does not know are UNKNOWN.
 */
enum class BillingResponse(val code: Int) {
    SERVICE_TIMEOUT(BillingResponseCode.SERVICE_TIMEOUT),
    FEATURE_NOT_SUPPORTED(BillingResponseCode.FEATURE_NOT_SUPPORTED),
    SERVICE_DISCONNECTED(BillingResponseCode.SERVICE_DISCONNECTED),
    OK(BillingResponseCode.OK),
    USER_CANCELED(BillingResponseCode.USER_CANCELED),
    SERVICE_UNAVAILABLE(BillingResponseCode.SERVICE_UNAVAILABLE),
    BILLING_UNAVAILABLE(BillingResponseCode.BILLING_UNAVAILABLE),
    ITEM_UNAVAILABLE(BillingResponseCode.ITEM_UNAVAILABLE),
    DEVELOPER_ERROR(BillingResponseCode.DEVELOPER_ERROR),
    ERROR(BillingResponseCode.ERROR),
    ITEM_ALREADY_OWNED(BillingResponseCode.ITEM_ALREADY_OWNED),
    ITEM_NOT_OWNED(BillingResponseCode.ITEM_NOT_OWNED),
    NETWORK_ERROR(BillingResponseCode.NETWORK_ERROR),
    /**
     * UNKNOWN carries Int.MIN_VALUE, and fromCode also falls back to it for any code no other
     * entry matches.
     */
    UNKNOWN(Int.MIN_VALUE);

    companion object {
        /**
         * This is a linear search over entries, and the first match wins. For example,
         * BillingResponseCode.USER_CANCELED maps to USER_CANCELED, and a code missing from the
         * list above maps to UNKNOWN.
         */
        fun fromCode(code: Int): BillingResponse = entries.firstOrNull { it.code == code } ?: UNKNOWN
    }
}
