/*
 * Holds an in-memory list of selectable media for one collection, which may start with a header
 * entry, and publishes snapshots of it through the base class's loading, success, empty and error
 * setters. loadPage fetches holdings from the folder repository and appends them, and page 1
 * replaces the list. Rename, delete, load and folder-removal requests each run on the IO
 * dispatcher and post Loading, then Success or Error, to their own LiveData. Events from the
 * collection event manager are collected from construction on, and media added to this collection
 * is inserted at the top. setCollection or publishCollection must run before anything reads
 * currentCollection.
 */
package app.core

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.request.MyCollectionHoldingsRequest
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.common.models.DataState
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.Media2
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class DamCollectionItemsViewModel(
    private val damCollectionRepository: DamCollectionRepository,
    private val damFolderRepository: DamFolderRepository,
    private val myCollectionEventManager: MyCollectionEventManager,
    private val getMediaDetailsUseCase: GetMediaDetailsUseCase
) : BaseViewModel3() {

    /**
     * Reading this before setCollection or publishCollection has assigned it throws
     * UninitializedPropertyAccessException, for example in getCollectionName or renameCollection.
     */
    lateinit var currentCollection: MyCollection
    var collectionId = ""
    var shareCode = ""
    var hasAudio = false
    /**
     * Set true by enableSelection and false by deselectAllItems; appendFolderPage copies it into
     * isSelectable of each wrapper it creates, so later pages follow the current mode.
     */
    var allSelected = false
    /**
     * Non-header entries are cast to Media2 by getMediaItems and getSelectedItems, so any other
     * media type here would throw ClassCastException.
     */
    val items = mutableListOf<SelectableMediaItem>()
    private val collectionUpdateResult = MutableLiveData<Event<DataResult<Any?>>>()
    val deleteCollectionResult = MutableLiveData<Event<DataResult<Any?>>>()
    val collectionDetailsResult = MutableLiveData<Event<DataResult<Any?>>>()
    val folderItemsResult = MutableLiveData<Event<DataResult<Any?>>>()
    private val analyticsContext = ScreenAnalyticsContext(AnalyticsScreen.COLLECTIONS)

    init {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            myCollectionEventManager.events.collectLatest {
                onDamFolderEvent(it)
            }
        }
    }

    fun setCollection(myCollection: MyCollection) {
        // When both id and stored shareCode already match, the existing list is kept; otherwise it
        // is cleared so the next loadPage starts from an empty list.
        if (collectionId == myCollection.id && shareCode == myCollection.shareCode) return
        currentCollection = myCollection
        collectionId = myCollection.id
        shareCode = myCollection.shareCode.orEmpty()
        // Audio counts as present if the collection reports audios or has at least one sfx entry,
        // for example sfxCount 2 with hasAudios false gives true.
        hasAudio = myCollection.hasAudios || myCollection.sfxCount > 0
        clear()
    }

    fun getCollectionName(): String {
        return currentCollection.name ?: ""
    }

    private fun containsHolding(holdingIds: List<String>, item: SelectableMediaItem): Boolean {
        // Header wrappers map to null, which a List<String> never contains, so headers are never
        // matched for removal.
        return holdingIds.contains((item.media as? Media2)?.holdingId)
    }

    fun getMediaItems(): List<Media2> {
        return items.filter { it.media !is HeaderItem }
            .map { it.media as Media2 }
    }

    fun getSelectedItems(): List<Media2> {
        return items.filter { it.media !is HeaderItem && it.isSelected }
            .map { it.media as Media2 }
    }

    fun getSelectedCount(): Int {
        if (items.isEmpty()) return 0
        return items.count { it.media !is HeaderItem && it.isSelected }
    }

    fun hasNoItems(): Boolean {
        return items.isEmpty()
    }

    fun clear() {
        items.clear()
    }

    fun notifyItemsChanged() {
        if (items.isEmpty()) {
            setEmpty()
        } else {
            // A snapshot is published so that later edits to items do not change state already
            // handed to observers.
            setSuccess(items.toList()) //copy
        }
    }

    fun hasHeaderItem(): Boolean {
        return items.firstOrNull()?.media is HeaderItem
    }

    fun toggleSelection(position: Int) {
        // Positions outside the list are ignored.
        items.getOrNull(position)?.let { item ->
            item.isSelected = !item.isSelected
        }
    }

    /**
     * The header wrapper is marked selectable too, since every entry is visited.
     */
    fun enableSelection() {
        allSelected = true
        items.forEach { it.isSelectable = true }
    }

    fun deselectAllItems() {
        allSelected = false
        items.forEach { it.isSelectable = false; it.isSelected = false }
    }

    fun selectAll() {
        items.forEach { it.isSelected = true }
    }

    fun deselectAll() {
        items.forEach { it.isSelected = false }
    }

    val collectionResult: MutableLiveData<Event<DataResult<Any?>>>
        get() = collectionUpdateResult

    fun renameCollection(collectionName: String) {
        // The comparison ignores case, so a rename that only changes letter case is skipped; a
        // null current name never matches.
        if (currentCollection.name.equals(collectionName, true)) return

        viewModelScope.launch(Dispatchers.IO) {
            collectionUpdateResult.postEvent(DataResult.Loading)
            val result = damCollectionRepository.renameCollection(currentCollection, collectionName, analyticsContext)
            when (result) {
                is DataState.Error -> collectionUpdateResult.postEvent(DataResult.Error(result.error))
                is DataState.Success -> publishCollection(result.data)
            }
        }
    }

    fun deleteCollection(collectionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteCollectionResult.postEvent(DataResult.Loading)
            when (val result = damCollectionRepository.deleteCollections(listOf(collectionId), analyticsContext)) {
                is DataState.Error -> deleteCollectionResult.postEvent(DataResult.Error(result.error))
                is DataState.Success -> deleteCollectionResult.postEvent(DataResult.Success(result.data))
            }
        }
    }

    fun loadCollection(collectionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            collectionDetailsResult.postEvent(DataResult.Loading)
            // Success posts a placeholder object; the repository's result data is not forwarded.
            val result = damCollectionRepository.addCollections(arrayListOf(collectionId), analyticsContext)
            when (result) {
                is DataState.Error -> collectionDetailsResult.postEvent(DataResult.Error(result.error))
                is DataState.Success -> collectionDetailsResult.postEvent(DataResult.Success(Any()))
            }
        }
    }

    fun updateFolder(
        collectionId: String,
        folderMediaItems: List<FolderMediaEntry>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            folderItemsResult.postEvent(DataResult.Loading)
            val result = damFolderRepository.removeItemsFromFolder(analyticsContext, collectionId, folderMediaItems)
            when (result) {
                is DataState.Error -> folderItemsResult.postEvent(DataResult.Error(result.error))
                is DataState.Success -> withContext(Dispatchers.Main) { setFolderItems(folderMediaItems) }
            }
        }
    }

    fun publishCollection(collection: MyCollection) {
        currentCollection = collection
        collectionUpdateResult.postEvent(DataResult.Success(collection))
    }

    fun loadPage(page: Int) {
        // The loading state is set on the caller's thread before the request starts.
        setLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = damFolderRepository.getHoldings(createHoldingsRequest(page))
            when (result) {
                is DataState.Error -> setError(result.error)
                is DataState.Success -> withContext(Dispatchers.Main) { appendFolderPage(result.data, page == 1) }
            }
        }
    }

    private fun createHoldingsRequest(page: Int): MyCollectionHoldingsRequest {
        return MyCollectionHoldingsRequest(
            collectionId = collectionId,
            shareCode = shareCode,
            page = page,
            pageSize = 50
        )
    }

    fun appendFolderPage(page: FolderHoldingsPage, isFirstPage: Boolean) {
        val holdings = page.holdings
        // Flags are set on the Media2 objects themselves before they are wrapped.
        bindItems(holdings)
        // Example: page 1 with 50 holdings leaves 51 entries (header plus 50); a following page 2
        // with 50 holdings brings it to 101.
        if (isFirstPage) {
            items.clear()
            items.add(0, SelectableMediaItem(HeaderItem()).apply { isSelectable = allSelected })
        }
        val selectableItems = holdings.map { SelectableMediaItem(it).apply {
            isSelectable = allSelected
        }}
        items.addAll(selectableItems)
        notifyItemsChanged()
    }

    /**
     * Every media item listed here is in the collection.
     */
    private fun bindItems(holdings: List<Media2>) {
        holdings.forEach { it.isAddedToCollection = true }
    }

    fun setFolderItems(items: List<FolderMediaEntry>) {
        // If the repository has a cached copy, currentCollection is refreshed from it before
        // observers are told about the removal.
        damCollectionRepository.getCachedCollection(collectionId)?.let { currentCollection = it }
        val holdingIds = items.map { it.holdingId }
        folderItemsResult.postEvent(DataResult.Success(holdingIds))
        // Entries are removed by holdingId, so every listed entry sharing a removed holding goes;
        // the header stays.
        this.items.removeAll { containsHolding(holdingIds, it) }
        notifyItemsChanged()
    }

    private fun onDamFolderEvent(event: DamFolderEvent) {
        when (event) {
            is MediaEntry.MediaAddedEvent -> {
                if (event.collectionId == collectionId) {
                    addMediaItem(event.mediaId, event.mediaType)
                }
            }
        }
        Log.d(TAG, "event: $event")
    }

    // Inserts media added to this collection unless it is already listed; on failure the first page is reloaded.
    private fun addMediaItem(mediaId: String, mediaType: MediaTypeEnum?) {
        // Duplicates are detected by media id, which keeps an item already present from being
        // fetched again.
        val exists = items.any { (it.media as? Media2)?.id == mediaId }
        if (exists) return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null mediaType throws here and, like any fetch failure, falls through to the
                // catch block.
                val media = getMediaDetailsUseCase.fetchMedia(mediaId, mediaType!!)
                val firstItem = items.firstOrNull()?.media
                // New media goes directly after the header when one exists, otherwise at position
                // 0.
                val index = if (firstItem is HeaderItem) 1 else 0
                items.add(index, SelectableMediaItem(media))
                setSuccess(items)
            } catch (error: Throwable) {
                // Any failure reloads the first page, which rebuilds the list and header from the
                // server.
                loadPage(1)
            }
        }
    }

    companion object {
        private const val TAG = "DamCollectionItemsVMImpl"
    }
}
