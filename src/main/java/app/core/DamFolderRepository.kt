/*
 * The contract for a collection's contents. All three calls suspend and answer with a DataState,
 * which is either success or error. Unlike DamCollectionRepository, the analytics context here may
 * be null.
 */
package app.core

import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataState

/**
 * What a collection holds: listed a page at a time, added to and taken from on the server.
 */
interface DamFolderRepository {

    suspend fun addItemToFolder(context: ScreenAnalyticsContext?, event: MediaCollectionEvent): DataState<Unit?>

    suspend fun getHoldings(request: MyCollectionHoldingsRequest): DataState<FolderHoldingsPage>

    /**
     * Removes the given entries from one collection. On success it carries a list of strings.
     */
    suspend fun removeItemsFromFolder(
        context: ScreenAnalyticsContext?,
        collectionId: String,
        items: List<FolderMediaEntry>
    ): DataState<List<String>>
}
