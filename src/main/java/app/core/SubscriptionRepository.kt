/*
 * Caches the last successfully fetched subscription list in memory. getSubscriptions serves that
 * cache when it is set and fetches otherwise, fetchSubscriptions always queries the data source,
 * and clearCache makes the next get fetch again.
 */
package app.core

import com.miririx.api.studio.models.Subscription
import com.miririx.api.studio.models.request.SubscriptionListRequest
import com.miririx.common.models.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Repository for handling subscription data with caching support.
 */
class SubscriptionRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : SubscriptionGateway {

    private var cachedSubscriptions: MutableList<Subscription>? = null


    override suspend fun getSubscriptions(request: SubscriptionListRequest): List<Subscription> =
        withContext(ioDispatcher) {
            // The cached list is returned whatever the request, until clearCache runs.
            if (cachedSubscriptions != null) {
                cachedSubscriptions!!.toList()
            } else {
                fetchSubscriptions(request)
            }
        }

    override suspend fun fetchSubscriptions(request: SubscriptionListRequest): List<Subscription> =
        withContext(ioDispatcher) {
            // Errors are rethrown and other results give an empty list; in both cases the cache
            // keeps its earlier value.
            when (val result = studioDataSource.getSubscriptions(request)) {
                is DataResult.Success -> {
                    // The cache points at this list before it is filled, and callers only receive
                    // copies of it.
                    val subscriptions = mutableListOf<Subscription>().also {
                        cachedSubscriptions = it
                    }
                    subscriptions.addAll(result.data)
                    subscriptions.toList()
                }
                is DataResult.Error -> throw result.error
                else -> emptyList()
            }
        }

    override fun clearCache() {
        cachedSubscriptions = null
    }
}
