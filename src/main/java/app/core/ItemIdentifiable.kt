/*
 * One read-only Long id for list items to implement.
 */
package app.core

/**
 * An item of a list with a stable numeric id.
 */
interface ItemIdentifiable {
    val itemId: Long
}
