/*
 * The id is nullable and settable, so an object may exist before it has an id.
 */
package app.core

/**
 * A model with the string id it has in the APIs.
 */
interface Identifiable {
    var id: String?
}
