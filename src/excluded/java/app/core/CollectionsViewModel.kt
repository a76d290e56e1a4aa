package app.core

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.consumer.R
import com.miririx.consumer.models.PaginationResult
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
    private var loadedCount: Int = 0

    override var currentCollection: MyCollection? = null
    override val renameResult: MutableLiveData<Event<DataResult<MyCollection>>> = MutableLiveData<Event<DataResult<MyCollection>>>()
    override val addResult: MutableLiveData<Event<DataResult<List<MyCollection>>>> = MutableLiveData<Event<DataResult<List<MyCollection>>>>()
    override val createResult: MutableLiveData<Event<DataResult<String>>> = MutableLiveData<Event<DataResult<String>>>()
    override val selectedState: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val isUserLoggedIn: Boolean
        get() = userManager.isLoggedIn

    private val items = ArrayList<MyCollection>()

    private val analyticsContext = ScreenAnalyticsContext(screen = AnalyticsScreen.COLLECTIONS);

    init {
        // Each pagination result replaces the held items for as long as the ViewModel's scope
        // lives.
        viewModelScope.launch(Dispatchers.IO) {
            damCollectionRepository.paginationResults().collect { paginationResult: PaginationResult ->
                onCollectionPaginationResult(paginationResult)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Only selection-type events reach selectedState; postValue is used because this runs
            // off the main thread.
            myCollectionEventManager.flow.collectLatest {
                if (isSelectionEvent(it)) {
                    selectedState.postValue(Event(true))
                }
            }
        }
    }

    override fun resetPagination() {
        super.resetPagination()
        loadedCount = 0
    }

    override fun createCollection(collectionName: String) {
        // Loading is posted before the coroutine starts, so observers always see it ahead of the
        // result.
        createResult.postValue(Event(DataResult.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            val result = damCollectionRepository.createCollection(collectionName, analyticsContext)
            // Results other than Success and Error post nothing.
            when(result) {
                is DataResult.Success -> {
                    // Only the new collection's id is forwarded to observers.
                    createResult.postValue(Event(DataResult.Success(result.data.id)))
                }
                is DataResult.Error -> {
                    createResult.postValue(Event(result))
                }
            }
        }
    }

    override fun addCollections(collections: List<MyCollection>) {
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
                    // Counts collections added since the last resetPagination, which sets it back
                    // to zero.
                    loadedCount += result.data.size
                }
            }
        }
    }

    override fun renameCollection(collectionName: String) {
        currentCollection.let { currentCollection ->
            if (currentCollection == null) {
                return@let
            }

            // The comparison ignores case, so a rename that only changes letter case is never
            // sent.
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

    fun isSelectionEvent(event: MyCollectionEvent): Boolean {
        // Folder events count as selections, except FoldersDeleted.
        return ((event is FolderEvent) || (event is DamFolderEvent)) && event !is DamFolderEvent.FoldersDeleted
    }

    open fun onCollectionPaginationResult(paginationResult: PaginationResult) {
        val items = paginationResult.items as List<MyCollection>
        updateOffsetFromPage(paginationResult)
        // Items are replaced rather than appended.
        this.items.clear()
        this.items.addAll(items)
        notifyItemsChanged(items)
    }

    private fun updateOffsetFromPage(paginationResult: PaginationResult) {
        // An offset of -1 leaves both offset and isLastPage unchanged.
        if (paginationResult.offset != -1) {
            offset = paginationResult.offset
            // Uses the reported total, not the page size: with 20 per page, a total of 15 marks
            // the last page.
            isLastPage = paginationResult.total < getItemsPerPage()
        }
    }

    override fun hasMorePages(): Boolean {
        // Reads the repository's latest value, not this ViewModel's isLastPage.
        return damCollectionRepository.paginationResults().value.hasMore
    }

    override fun getItemsPerPage(): Int {
        return resources.getInteger(R.integer.collections_items_per_page)
    }

    override fun loadPage(offset: Int) {
        // Neither callback runs for a result that is neither Success nor Error.
        startLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = damCollectionRepository.fetchPage(offset, getItemsPerPage())
            if (result is DataResult.Success) {
                onItemsLoaded(result.data as List<MyCollection>)
            } else if (result is DataResult.Error) {
                onError(result.error)
            }
        }
    }
}
