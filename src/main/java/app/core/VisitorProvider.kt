/*
 * Suspends until the visitor is fetched, so call it from a coroutine.
 */
package app.core

import com.miririx.api.accounts.models.Visitor

/**
 * Gives the visitor (visitor and visit ids) the accounts API recognizes an anonymous visit by.
 */
interface VisitorProvider {
    suspend fun fetchVisitor(): Visitor
}
