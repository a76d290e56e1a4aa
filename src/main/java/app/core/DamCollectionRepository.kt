/*
 * The contract for the collection store. Reads from the held state are synchronous, and suspend
 * functions go to the server. fetch, page and create answer with DataResult, which can also be
 * Loading. add, rename and delete answer with DataState, which is only success or error.
 */
package app.core

import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.ui.models.MyCollection

/**
 * The signed-in user's collections (dam folders): loaded a page at a time, created, renamed and
 * deleted on the server, and held in stateFlow, which every change passes through.
 */
interface DamCollectionRepository {

    /**
     * The holder is exposed as mutable, and observers see every change to the collection map
     * through it.
     */
    val stateFlow: MutableStateHolder<CollectionMap>

    fun getCachedCollection(collectionId: String): MyCollection?

    /**
     * The collections used most recently, the latest first.
     */
    fun getCollections(): List<MyCollection>

    fun getCollectionById(collectionId: String): MyCollection?

    fun cacheCollection(collectionId: String)

    fun clear()

    /**
     * Fetches the collection and puts it in place of the one held, if one is.
     */
    suspend fun fetchCollection(collectionId: String): DataResult<MyCollection>

    suspend fun loadCollectionPage(page: Int, size: Int): DataResult<List<MyCollection>>

    suspend fun createCollection(name: String, context: ScreenAnalyticsContext): DataResult<MyCollection>

    /**
     * Every call that changes collections also takes a ScreenAnalyticsContext.
     */
    suspend fun addCollections(collectionIds: List<String>, context: ScreenAnalyticsContext): DataState<List<MyCollection>>

    suspend fun renameCollection(collection: MyCollection, name: String, context: ScreenAnalyticsContext): DataState<MyCollection>

    /**
     * Takes folder ids; on success it carries a list of ids.
     */
    suspend fun deleteCollections(folderIds: List<String>, context: ScreenAnalyticsContext): DataState<List<String>>

    suspend fun scheduleRefresh(collectionId: String)
}
