/*
 * The constants name the purchase stage that failed, from loading products through billing, order
 * creation, fulfillment and consumption to licensing the media.
 */
package app.core

/**
 * The step of an in-app purchase that failed, carried by an IapException.
 */
enum class BillingErrorCode {
    SSTK_PRODUCTS_LOAD_FAILED,
    IAP_DISABLED_FOR_USER,
    BILLING_PURCHASE_FAILED,
    ORDER_CREATION_FAILED,
    ORDER_FULFILLMENT_START_FAILED,
    ORDER_FULFILLMENT_COMPLETION_FAILED,
    BILLING_CONSUME_FAILED,
    MEDIA_LICENSING_FAILED,
}
