/*
 * Both reads take the same request and suspend until the list is there. clearCache is a plain
 * call, so it can run outside a coroutine, and a later getSubscriptions then has nothing kept to
 * answer from.
 */
package app.core

import com.miririx.api.studio.models.Subscription
import com.miririx.api.studio.models.request.SubscriptionListRequest

/**
 * The user's subscriptions: getSubscriptions may answer from a cache, fetchSubscriptions always
 * asks the server, clearCache drops what is kept.
 */
interface SubscriptionGateway {
    suspend fun getSubscriptions(request: SubscriptionListRequest): List<Subscription>

    suspend fun fetchSubscriptions(request: SubscriptionListRequest): List<Subscription>

    fun clearCache()
}
