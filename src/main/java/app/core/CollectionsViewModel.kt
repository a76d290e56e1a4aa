/*
 * Backs the collections screen: it pages the user's collections in from a shared repository and
 * runs create, add, rename and delete requests on the IO dispatcher. Each request that goes ahead
 * posts Loading and then Success or Error, wrapped in an Event, to its own LiveData, using
 * postValue so background coroutines can publish. The held list is not built from page responses;
 * it is replaced whenever the repository's state flow emits and then passed to notifyItemsChanged,
 * while loadPage only hands results to onItemsLoaded or onError. A second collector sets
 * selectedState when the event manager emits a selection event.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.consumer.R
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class CollectionsViewModel(
    private val userManager: UserManager,
    private val resources: Resources,
    private val myCollectionEventManager: MyCollectionEventManager,
    private val damCollectionRepository: DamCollectionRepository
) : PaginationViewModel<MyCollection>() {
    /**
     * Grows by the number of collections each successful add returns; resetPagination sets it back
     * to zero.
     */
    private var loadedCount: Int = 0

    /**
     * The collection that renameCollection acts on; while it is null, rename does nothing.
     */
    var currentCollection: MyCollection? = null
    /**
     * Create reports only the new collection's id, while rename, add and delete report
     * collections.
     */
    val renameResult: MutableLiveData<Event<DataResult<MyCollection>>> = MutableLiveData<Event<DataResult<MyCollection>>>()
    val addResult: MutableLiveData<Event<DataResult<List<MyCollection>>>> = MutableLiveData<Event<DataResult<List<MyCollection>>>>()
    val createResult: MutableLiveData<Event<DataResult<String>>> = MutableLiveData<Event<DataResult<String>>>()
    val deleteCollectionsResult: MutableLiveData<Event<DataResult<List<MyCollection>>>> = MutableLiveData()
    /**
     * Set to Event(true) by the event collector in init whenever a selection event arrives;
     * nothing here sets it to false.
     */
    val selectedState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isUserLoggedIn: Boolean
        get() = userManager.isLoggedIn()

    /**
     * Latest snapshot of the repository's items, cleared and refilled on every state emission.
     */
    private val items = ArrayList<MyCollection>()

    /**
     * Passed along with every create, add, rename and delete request.
     */
    private val analyticsContext = ScreenAnalyticsContext(screen = AnalyticsScreen.COLLECTIONS);

    init {
        // Both collectors last as long as viewModelScope and run on IO, so
        // onCollectionPaginationResult runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            damCollectionRepository.stateFlow.collect { paginationResult: CollectionMap ->
                onCollectionPaginationResult(paginationResult)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels handling of an event still in progress when the next one
            // arrives.
            myCollectionEventManager.events.collectLatest {
                if (isSelectionEvent(it)) {
                    selectedState.postValue(Event(true))
                }
            }
        }
    }

    override fun resetPagination() {
        // Also clears the added-collection count, so a fresh pagination starts from zero.
        super.resetPagination()
        loadedCount = 0
    }

    fun createCollection(collectionName: String) {
        // Loading is posted from the caller's thread before the request is launched.
        createResult.postValue(Event(DataResult.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            val result = damCollectionRepository.createCollection(collectionName, analyticsContext)
            // Success keeps only the new id; any result other than Success or Error posts nothing,
            // so observers stay at Loading.
            when(result) {
                is DataResult.Success -> {
                    createResult.postValue(Event(DataResult.Success(result.data.id)))
                }
                is DataResult.Error -> {
                    createResult.postValue(Event(result))
                }
                else -> Unit
            }
        }
    }

    fun addCollections(collections: List<MyCollection>) {
        viewModelScope.launch(Dispatchers.IO) {
            addResult.postValue(Event(DataResult.Loading))

            val idList = collections.map { it.id }
            val result = damCollectionRepository.addCollections(idList, analyticsContext)

            when(result) {
                is DataState.Error -> {
                    addResult.postValue(Event(DataResult.Error(result.error)))
                }
                is DataState.Success -> {
                    addResult.postValue(Event(DataResult.Success(result.data)))
                    // Example: a Success carrying two collections raises loadedCount by 2.
                    loadedCount += result.data.size
                }
            }
        }
    }

    fun renameCollection(collectionName: String) {
        // let takes one snapshot of the property, so the null check and the request use the same
        // collection even if currentCollection changes meanwhile.
        currentCollection.let { currentCollection ->
            if (currentCollection == null) {
                return@let
            }

            // A name that differs only in case counts as unchanged: renaming "Trips" to "trips"
            // sends no request and posts no result.
            if (currentCollection.name.equals(collectionName,true)) {
                return@let
            }

            viewModelScope.launch(Dispatchers.IO) {
                renameResult.postValue(Event(DataResult.Loading))
                val result = damCollectionRepository.renameCollection(currentCollection, collectionName, analyticsContext)
                when(result) {
                    is DataState.Error -> {
                        renameResult.postValue(Event(DataResult.Error(result.error)))
                    }
                    is DataState.Success -> {
                        renameResult.postValue(Event(DataResult.Success(result.data)))
                    }
                }
            }
        }
    }

    /**
     * Whether collections are held from an earlier load, by this screen or another.
     */
    fun hasCachedCollections(): Boolean = damCollectionRepository.stateFlow.value.items.isNotEmpty()

    fun deleteCollections(collections: List<MyCollection>) {
        deleteCollectionsResult.postValue(Event(DataResult.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            // Success carries the deleted collections, whose count the screen reports.
            when (val result = damCollectionRepository.deleteCollections(collections.map { it.id }, analyticsContext)) {
                is DataState.Error -> deleteCollectionsResult.postValue(Event(DataResult.Error(result.error)))
                is DataState.Success -> deleteCollectionsResult.postValue(Event(DataResult.Success(collections)))
            }
        }
    }

    /**
     * Because the parameter is already a DamFolderEvent, this is true for every event except
     * FolderEvent.FoldersDeleted.
     */
    fun isSelectionEvent(event: DamFolderEvent): Boolean {
        return ((event is FolderEvent) || (event is DamFolderEvent)) && event !is FolderEvent.FoldersDeleted
    }

    open fun onCollectionPaginationResult(paginationResult: CollectionMap) {
        // The cast is unchecked; the held list is replaced rather than appended to, so each
        // emission must carry the full set to show.
        val items = paginationResult.items as List<MyCollection>
        updateOffsetFromPage(paginationResult)
        this.items.clear()
        this.items.addAll(items)
        notifyItemsChanged(items)
    }

    private fun updateOffsetFromPage(paginationResult: CollectionMap) {
        // An offset of -1 leaves offset and isLastPage untouched; otherwise, with 20 per page, a
        // total of 15 marks the last page and a total of 20 does not.
        if (paginationResult.offset != -1) {
            offset = paginationResult.offset
            isLastPage = paginationResult.total < getItemsPerPage()
        }
    }

    /**
     * Reads the repository's current hasMore flag rather than isLastPage.
     */
    override fun hasMorePages(): Boolean {
        return damCollectionRepository.stateFlow.value.hasMore
    }

    override fun getItemsPerPage(): Int {
        // Read from resources on every call, so the page size can differ by configuration.
        return resources.getInteger(R.integer.collections_items_per_page)
    }

    override fun loadPage(offset: Int) {
        startLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // Converts the offset to a 1-based page number by integer division: with 20 per page,
            // offset 0 gives page 1 and offset 45 gives page 3.
            val result = damCollectionRepository.loadCollectionPage(offset / getItemsPerPage() + 1, getItemsPerPage())
            // Results other than Success or Error are ignored here.
            if (result is DataResult.Success) {
                onItemsLoaded(result.data as List<MyCollection>)
            } else if (result is DataResult.Error) {
                onError(result.error)
            }
        }
    }
}
