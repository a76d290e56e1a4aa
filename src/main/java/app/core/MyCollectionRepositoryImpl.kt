/*
 * Keeps collections from the studio data source in two caches and wraps each remote call with
 * analytics and folder events. A map held in stateFlow stores collections from creates, adds and
 * page loads, keyed by the Long form of the id's hashCode. A bounded queue keeps the few most
 * recently created, cached or changed collections in insertion order. Each operation calls the
 * data source first and changes caches, analytics and events only for the calls that succeed, and
 * clear resets both caches.
 */
package app.core

import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.models.request.CreateMyCollectionRequest
import com.miririx.api.studio.models.request.MyCollectionSearchRequest
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.ui.models.MyCollection
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class MyCollectionRepositoryImpl(
    private val dataSource: StudioDataSource,
    private val eventManager: MyCollectionEventManager,
    private val analyticsManager: AnalyticsManager
) : DamCollectionRepository {
    /**
     * Map of loaded collections; every lookup turns the id into a key with id.hashCode().toLong(),
     * so any new access must use the same derivation.
     */
    override val stateFlow = MutableStateHolder(CollectionMap())
    /**
     * Holds at most MAX_SIZE collections with the oldest at the head; LinkedBlockingQueue.add
     * throws when full, which is why putCollection removes the head first.
     */
    private var recentCollections: Queue<MyCollection> = LinkedBlockingQueue(MAX_SIZE)

    /**
     * Reads only the map, so a collection loaded by a page or by addCollections is found here even
     * if it never entered the recent queue.
     */
    override fun getCachedCollection(collectionId: String): MyCollection? =
        stateFlow.value.get(collectionId.hashCode().toLong())

    override fun getCollections(): List<MyCollection> {
        // The queue is ordered oldest first, so reversing returns the most recent first, e.g.
        // queue [A, B, C] gives [C, B, A].
        return recentCollections.toList().reversed()
    }

    override suspend fun createCollection(
        name: String,
        context: ScreenAnalyticsContext
    ): DataResult<MyCollection> {
        val result = dataSource.createMyCollection(CreateMyCollectionRequest(name))
            .transform { n ->
                CollectionMapper.fromApi(
                    n
                )
            }
        // Track analytics event
        if (result is DataResult.Success) {
            trackCollectionEvent(
                AnalyticsEventType.EVENT_ACTION_WISHLIST_CREATED,
                result.data,
                context
            )
            eventManager.emit(FolderEvent.FolderCreated(result.data.id)) // Notify all listeners
            // The new collection goes to the tail of the recent queue and into the map, so both
            // getCollections and getCachedCollection can return it.
            stateFlow.update { store ->
                putCollection(result.data)
                store.put(result.data)
                store
            }
        }
        return result
    }

    /**
     * Fetches each collection and holds it; the first failure is returned, and the collections
     * fetched before it stay held.
     */
    override suspend fun addCollections(
        collectionIds: List<String>,
        context: ScreenAnalyticsContext
    ): DataState<List<MyCollection>> {
        val added = mutableListOf<MyCollection>()
        // An Error returns from the whole function at once, so later ids are never requested;
        // results other than Success and Error are skipped.
        collectionIds.forEach { id ->
            when (val result = dataSource.getMyCollection(id).transform(CollectionMapper::fromApi)) {
                is DataResult.Success -> {
                    added.add(result.data)
                    stateFlow.update { store ->
                        store.put(result.data)
                        store
                    }
                }
                is DataResult.Error -> return DataState.Error(result.error)
                else -> Unit
            }
        }
        return DataState.Success(added)
    }

    override suspend fun deleteCollections(
        folderIds: List<String>,
        context: ScreenAnalyticsContext
    ): DataState<List<String>> {
        val successfulDeletions = mutableListOf<String>()
        val failedDeletions = mutableListOf<String>()
        // Overwritten by each failure, so the returned error is the one from the last failed id.
        var error = Throwable()
        folderIds.forEach { id ->
            when (val result = dataSource.deleteCollection(id)) {
                is DataState.Success -> {
                    // Track analytics event only for successful deletions
                    val collection = stateFlow.value.get(id.hashCode().toLong())
                    // The collection for analytics comes from the map, so this lookup must run
                    // before the removal below; an id missing from the map is deleted with no
                    // analytics event.
                    collection?.let {
                        trackCollectionEvent(
                            AnalyticsEventType.EVENT_ACTION_WISHLIST_DELETED,
                            it,
                            context
                        )
                    }
                    successfulDeletions.add(id)
                }

                is DataState.Error -> {
                    error = result.error
                    failedDeletions.add(id)
                }
            }
        }
        // Successful ids leave both caches even when other ids failed, e.g. deleting [a, b] where
        // b fails drops a from the map and queue yet returns b's error.
        stateFlow.update { store ->
            store.removeAll(successfulDeletions.map { it.hashCode().toLong() })
            // Remove successfully deleted collections from cache
            recentCollections.removeAll { collection ->
                successfulDeletions.contains(collection.id)
            }
            store
        }
        return if (failedDeletions.isEmpty()) {
            // FoldersDeleted is emitted only when no id failed, and it carries every requested id.
            eventManager.emit(FolderEvent.FoldersDeleted(folderIds)) // Notify all listeners
            DataState.Success(successfulDeletions)
        } else {
            DataState.Error(error)
        }
    }

    override fun clear() {
        recentCollections.clear()
        stateFlow.value = CollectionMap()
    }

    override fun getCollectionById(collectionId: String): MyCollection? {
        // Searches only the recent queue, so it returns null for collections held only in the map,
        // unlike getCachedCollection.
        return recentCollections.firstOrNull() { it.id == collectionId }
    }

    override fun cacheCollection(collectionId: String) {
        // Promotes a collection already in the map into the recent queue; ids not in the map are
        // ignored.
        stateFlow.value.get(collectionId.hashCode().toLong())?.let {
            putCollection(it)
        }
    }

    private fun putCollection(collection: MyCollection) {
        val existingCollection = recentCollections.firstOrNull { it.id == collection.id }
        if (existingCollection == null) {
            // For a new id, a full queue first drops its oldest head, e.g. [A, B, C] plus D
            // becomes [B, C, D].
            if (recentCollections.size == MAX_SIZE) {
                recentCollections.remove()
            }
            recentCollections.add(collection)
        } else {
            // A known id is removed and re-added at the tail, so [A, B, C] with B becomes [A, C,
            // B] and the size stays the same.
            recentCollections.removeAll {
                it.id == collection.id
            }
            recentCollections.add(collection)
        }
    }

    private fun trackCollectionEvent(
        event: AnalyticEventName,
        collection: MyCollection,
        context: ScreenAnalyticsContext
    ) {
        analyticsManager.trackEvent(
            event = event,
            wishlistId = collection.id,
            wishlistType = "folders",
            finalValue = collection.name,
            context = context
        )
    }

    override suspend fun loadCollectionPage(page: Int, size: Int): DataResult<List<MyCollection>> {
        return searchCollections(page = page, size = size).also { result ->
            if (result is DataResult.Success) {
                // Only successful pages reach the map; the recent queue is not touched.
                stateFlow.update { store ->
                    store.putPage(page, result.data)
                    store
                }
            }
        }
    }

    override suspend fun scheduleRefresh(collectionId: String) {
        // Suspends the caller for 500 ms before fetching; the fetch result is dropped.
        delay(500)
        fetchCollection(collectionId)
    }

    override suspend fun renameCollection(
        collection: MyCollection,
        name: String,
        context: ScreenAnalyticsContext
    ): DataState<MyCollection> {

        // Create update collection request
        val updatedCollection =
            CollectionMapper.toApi(collection).also { updatedCollection ->
                updatedCollection.name = name
            }

        // Execute the update
        val result = dataSource.updateMyCollection(updatedCollection)
            .transform(CollectionMapper::fromApi)

        // Handle success
        (result as? DataState.Success)?.let { success ->
            trackCollectionEvent(
                event = AnalyticsEventType.EVENT_ACTION_WISHLIST_RENAMED,
                collection = success.data,
                context
            )
            // Analytics and the cache use the data returned by the server; the cache changes only
            // if the collection is already in the map, see replaceCollection.
            replaceCollection(
                collectionId = collection.id,
                newData = success.data
            )
            eventManager.emit(FolderEvent.FolderUpdated(collection.id)) // Notify all listeners
        }
        return result
    }

    /**
     * Searches for collections by role.
     */
    private suspend fun searchCollections(
        page: Int,
        size: Int
    ): DataResult<List<MyCollection>> {
        // Requests only collections where the user is owner or editor, passing page and size
        // through unchanged.
        return dataSource.searchMyCollections(
            MyCollectionSearchRequest(
                roles = listOf(RoleEnum.OWNER, RoleEnum.EDITOR),
                page = page,
                pageSize = size
            )
        ).transform {
            CollectionMapper.fromApiList(it)
        }
    }

    override suspend fun fetchCollection(collectionId: String): DataResult<MyCollection> {
        return dataSource.getMyCollection(collectionId)
            .transform(CollectionMapper::fromApi).also {
                if (it is DataResult.Success) {
                    // A fetched collection that is not already in the map is returned but not
                    // cached.
                    replaceCollection(collectionId, it.data)
                }
            }
    }

    private fun replaceCollection(collectionId: String, newData: MyCollection) {
        // Nothing changes unless the map already holds this id and the new data differs by
        // equalsContent; then the collection moves to the queue tail and the map entry is swapped.
        stateFlow.update { store ->
            store.get(collectionId.hashCode().toLong())?.let { oldData ->
                // Only replace the item if the client already has it.
                if (!oldData.equalsContent(newData)) {
                    // Move to the end of the recent collections
                    putCollection(newData)
                    // The old entry is removed before the put so the new object takes its place
                    // under the same key.
                    store.removeAll(listOf(collectionId.hashCode().toLong()))
                    store.put(newData)
                }
            }
            store
        }
    }

    companion object {
        /**
         * Capacity of the recent queue and the size at which putCollection evicts the oldest
         * entry.
         */
        const val MAX_SIZE = 3
    }
}
