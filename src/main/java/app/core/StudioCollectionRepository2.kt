/*
 * Adds media items to a collection folder, fetches a folder's holdings, and deletes holdings
 * through the studio data source. Each write calls the data source first, then acts on the
 * returned DataState: it emits events on the shared collection event manager and records
 * analytics. After a successful add or remove, the collection is fetched and cached so its name
 * can go into the event. Holdings responses are mapped to UI media models that carry their holding
 * id, which removal later uses as the item key.
 */
package app.core

import com.miririx.api.studio.interfaces.Media
import com.miririx.api.studio.models.request.AddItemToFolderRequest
import com.miririx.api.studio.models.request.DeleteFolderItemsRequest
import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.api.studio.models.response.MyCollectionHoldingListResponse
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataState
import com.miririx.consumer.exceptions.DeleteFolderItemsException
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StudioCollectionRepository2(
    private val studioDataSource: StudioDataSource,
    private val damCollectionRepository: DamCollectionRepository,
    private val collectionEventManager: MyCollectionEventManager,
    private val analyticsManager: AnalyticsManager
) : DamFolderRepository {

    override suspend fun addItemToFolder(
        context: ScreenAnalyticsContext?,
        event: MediaCollectionEvent
    ) = addItemToFolderInternal(context, event)

    override suspend fun getHoldings(request: MyCollectionHoldingsRequest) =
        fetchHoldingsInternal(request)

    override suspend fun removeItemsFromFolder(
        context: ScreenAnalyticsContext?,
        collectionId: String,
        items: List<FolderMediaEntry>
    ) = removeItemsInternal(context, collectionId, items)

    private suspend fun addItemToFolderInternal(
        context: ScreenAnalyticsContext?,
        event: MediaCollectionEvent
    ) = withContext(Dispatchers.IO) {
        // Listeners are told the media is pending before the network call; a Success later emits
        // an added event and an Error a removed event, while any other DataState emits nothing
        // further.
        collectionEventManager.emit(MediaPendingEvent(event.mediaId))
        val id = event.collectionId
        // The request always holds exactly one item, built from the event's type, id and source.
        val request = AddItemToFolderRequest(
            listOf(AddItemToFolderRequest.MediaFolderItem(event.mediaType, event.mediaId, event.mediaSource))
        )
        // `also` runs the side effects but returns the data source's result unchanged, and that
        // result is what the caller receives.
        val dataState = studioDataSource.addItemToFolder(id, request).also { result ->
            when (result) {
                is DataState.Success -> {
                    // The name is only looked up on success, and the lookup performs a remote
                    // fetch before the analytics and event are sent.
                    val collectionName = fetchCollectionName(id)
                    trackProductAdded(event, collectionName, context)
                    collectionEventManager.emit(
                        MediaEntry.MediaAddedEvent(
                            collectionId = id,
                            mediaId = event.mediaId,
                            collectionName = collectionName,
                            mediaType = MediaTypeEnum.fromName(event.mediaType)
                        )
                    )
                }

                is DataState.Error -> {
                    // On failure the name comes only from the cache, so it may be null; the data
                    // source's error is passed on in the event.
                    val collection = damCollectionRepository.getCachedCollection(id)
                    collectionEventManager.emit(
                        MediaEntry.MediaRemovedEvent(
                            collectionName = collection?.name,
                            mediaId = event.mediaId,
                            mediaType = MediaTypeEnum.fromName(event.mediaType),
                            error = result.error
                        )
                    )
                }

                else -> {}
            }
        }
        return@withContext dataState
    }

    private suspend fun fetchHoldingsInternal(request: MyCollectionHoldingsRequest): DataState<FolderHoldingsPage> {
        return studioDataSource.getMyCollectionHoldings(request).transform {
            it.transformToHoldingsResult()
        }
    }

    private suspend fun removeItemsInternal(
        context: ScreenAnalyticsContext?,
        collectionId: String,
        items: List<FolderMediaEntry>
    ): DataState<List<String>> {
        // Items are deleted by holding id, not media id; for example, entries with holding ids h1
        // and h2 give two "holdings" items, and a success yields the data [h1, h2].
        val ids = items.map { it.holdingId }

        val request =
            DeleteFolderItemsRequest(ids.map { DeleteFolderItemsRequest.MediaFolderItem("holdings", it) })
        // The first lambda replaces a successful payload with the id list; the second builds a
        // DeleteFolderItemsException from the original entries and the throwable.
        val result = studioDataSource.deleteFolderItems(collectionId, request).transform(
            { ids },
            { toRemoveItemsException(items, it) }
        )
        if (result is DataState.Success) {
            // Unlike adds, this event ignores the caller's context and always reports the
            // COLLECTIONS screen, with a quantity equal to the number of deleted ids.
            analyticsManager.trackEvent(
                AnalyticsEventType.EVENT_ACTION_WISHLIST_PRODUCT_REMOVED,
                collectionId,
                "folders",
                null,
                null,
                productsQuantity = result.data.size,
                context = ScreenAnalyticsContext(
                    screen = AnalyticsScreen.COLLECTIONS,
                )
            )
            val collectionName = fetchCollectionName(collectionId)
            collectionEventManager.emit(FolderItemsRemovedEvent.Removed(ids, collectionName))
        }
        return result
    }

    /**
     * The collection is fetched and cached before it is read by id, so the name comes from fresh
     * data; null means the collection was not found.
     */
    private suspend fun fetchCollectionName(collectionId: String): String? {
        damCollectionRepository.fetchCollection(collectionId).also {
            damCollectionRepository.cacheCollection(collectionId)
        }
        return damCollectionRepository.getCollectionById(collectionId)?.name
    }

    private fun trackProductAdded(
        event: MediaCollectionEvent,
        collectionName: String?,
        screenAnalyticsContext: ScreenAnalyticsContext?
    ) {
        // Adds are only tracked when the caller supplies an analytics context.
        if (screenAnalyticsContext == null) return
        analyticsManager.trackEvent(
            AnalyticsEventType.EVENT_ACTION_WISHLIST_PRODUCT_ADDED,
            event.collectionId,
            "folders",
            collectionName,
            listOf(event.mediaId),
            productsQuantity = 1,
            context = screenAnalyticsContext
        )
    }

}

/**
 * Items whose mediaItem is not a Media, or that the mapper turns into null, are dropped, so the
 * page can be shorter than the response.
 */
private fun MyCollectionHoldingListResponse.transformToHoldingsResult(): FolderHoldingsPage {
    val responseItems = mutableListOf<Media2>()
    items.forEach { item ->
        (MediaMapper.toUiModel(item.mediaItem as? Media))?.let {
            it.holdingId = item.id
            responseItems += it
        }
    }
    return FolderHoldingsPage(holdings = responseItems)
}

private fun toRemoveItemsException(
    ids: List<FolderMediaEntry>,
    it: Throwable
) = DeleteFolderItemsException(
    it,
    ids
)
