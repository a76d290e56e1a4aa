package app.core

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.common.models.DataResult
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DamCollectionViewModel(
    private val collectionRepository: DamCollectionRepository,
    private val folderRepository: DamFolderRepository,
    private val userManager: UserManager,
    private val resources: Resources
) : BaseCollectionViewModel2() {

    private val addToCollectionResult = MutableLiveData<Event<Any>>()
    private val collectionResult = MutableLiveData<Event<DataResult<String?>>>()
    private val analyticsContext = ScreenAnalyticsContext(screen = AnalyticsScreen.COLLECTIONS)

    init {
        // Collects for the ViewModel's whole lifetime; each emission updates page state and
        // appends its items, including results of loadPage.
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.paginationFlow().collect(::onCollectionPaginationResult)
        }
    }

    //<editor-fold desc="Collection Management">

    override fun isLoggedIn(): Boolean = userManager.isLoggedIn()

    override fun getAddToCollectionResult(): MutableLiveData<Event<Any>> {
        return addToCollectionResult
    }

    override fun getCollectionResult(): MutableLiveData<Event<DataResult<String?>>> = collectionResult

    override fun addMediaToCollection(mediaId: String, mediaType: MediaTypeEnum, collectionId: String) {
        // Runs in the process-wide scope, so the add continues even after this ViewModel is
        // cleared.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Notify observers before the media is added
            getAddToCollectionResult().postValue(Event(result = Any()))

            folderRepository.addMedia(
                analyticsContext = analyticsContext,
                event = MediaCollectionEvent(
                    collection_id = collectionId,
                    extension = mediaType.getName(),
                    media_id = mediaId
                )
            )
        }
    }



    override fun createCollection(collectionName: String) {
        // Posted before the coroutine starts, so observers see Loading before any result.
        getCollectionResult().postValue(Event(DataResult.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            // Results other than Error or Success post nothing, leaving Loading as the last value.
            when (val result = collectionRepository.createCollection(name = collectionName, analyticsContext = analyticsContext)) {
                is DataResult.Error -> getCollectionResult().postValue(Event(result))
                is DataResult.Success -> {
                    // Only the new collection's id reaches observers.
                    getCollectionResult().postValue(Event(DataResult.Success(result.data.id)))
                }
                else -> Unit
            }
        }
    }

    open fun onCollectionPaginationResult(paginationResult: PaginationResult) {
        val data = paginationResult.items
        applyPaginationState(paginationResult)
        addItems(data)
    }

    fun applyPaginationState(paginationResult: PaginationResult) {
        // A page of -1 keeps the current page counters, but its items are still appended.
        if (paginationResult.page != -1) {
            currentPage = paginationResult.page
            hasNextPage = paginationResult.total < getItemsPerPage()
        }
    }

    //</editor-fold>

    override fun getItemsPerPage(): Int = resources.getInteger(R.integer.collections_items_per_page)

    /**
     * Reads the repository's latest emission rather than the local hasNextPage field.
     */
    override fun hasNextPage(): Boolean = collectionRepository.paginationFlow().value.hasNext

    override fun loadPage(page: Int) {
        // Only errors are handled here; loaded items arrive through the flow collected in init.
        resetPagination()
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = collectionRepository.loadPage(page = page, itemsPerPage = getItemsPerPage())) {
                is DataResult.Error -> handleError(result.error)
                else -> Unit
            }
        }
    }
}
