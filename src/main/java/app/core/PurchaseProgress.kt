/*
 * Four steps; adding or reordering entries changes the ordinal that every broadcast carries.
 */
package app.core

/**
 * The steps of an in-app purchase, in the order they happen. The broadcasts send a step as its
 * ordinal, so the order is part of what they mean.
 */
enum class PurchaseProgress {
    PURCHASING_PRODUCT,
    CONSUMING_PRODUCT,
    STARTING_ORDER_FULFILLMENT,
    COMPLETING_ORDER_FULFILLMENT,
}
