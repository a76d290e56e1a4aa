/*
 * The entries are listed in the order the purchase flow reaches them. CANNOT_RECOVER comes last
 * and is the one state outside that sequence.
 */
package app.core

/**
 * How far an in-app purchase transaction has come, from the purchase to the downloaded media;
 * CANNOT_RECOVER when it stopped for good.
 */
enum class ConsumeReason {
    NOT_STARTED,
    SKU_PRODUCT_PURCHASED,
    ORDER_CREATED,
    ORDER_FULFILLMENT_STARTED,
    ORDER_FULFILLMENT_COMPLETED,
    SKU_PRODUCT_CONSUMED,
    LICENSED_MEDIA,
    DOWNLOADED_MEDIA,
    CANNOT_RECOVER,
}
