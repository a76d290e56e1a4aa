/*
 * Manages a paginated list of collections. Every page result reaches the view through the
 * repository's state flow, which updates the page counters and items in the PaginationViewModel
 * base; loadPage only starts fetches. Creating a collection and adding media to a collection
 * report through two separate LiveData event streams.
 */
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
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DamCollectionViewModel(
    private val collectionRepository: DamCollectionRepository,
    private val folderRepository: DamFolderRepository,
    private val userManager: UserManager,
    private val resources: Resources
) : PaginationViewModel<MyCollection>() {

    /**
     * Carries an Event with no payload, so observers learn only that an add started, not whether
     * it succeeded.
     */
    private val addToCollectionResult = MutableLiveData<Event<Any>>()
    private val collectionResult = MutableLiveData<Event<DataResult<String?>>>()
    private val analyticsContext = ScreenAnalyticsContext(screen = AnalyticsScreen.COLLECTIONS)

    init {
        // Collects for the ViewModel's whole lifetime; each emission updates page state and
        // shows the collections held, including results of loadPage.
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.stateFlow.collect(::onCollectionPaginationResult)
        }
    }

    //<editor-fold desc="Collection Management">

    fun isLoggedIn(): Boolean = userManager.isLoggedIn()

    fun getAddToCollectionResult(): MutableLiveData<Event<Any>> {
        return addToCollectionResult
    }

    fun getCollectionResult(): MutableLiveData<Event<DataResult<String?>>> = collectionResult

    fun addMediaToCollection(mediaId: String, mediaType: MediaTypeEnum, collectionId: String) {
        // This runs in the process lifecycle scope rather than viewModelScope, so the add keeps
        // going after this ViewModel is cleared.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            // Notify observers before the media is added
            getAddToCollectionResult().postValue(Event(result = Any()))

            folderRepository.addItemToFolder(
                context = analyticsContext,
                event = MediaCollectionEvent(
                    collectionId = collectionId,
                    mediaType = mediaType.getName(),
                    mediaId = mediaId
                )
            )
        }
    }



    fun createCollection(collectionName: String) {
        // Loading is posted on the calling thread before the request starts, so observers see it
        // even if the request fails at once.
        getCollectionResult().postValue(Event(DataResult.Loading))
        viewModelScope.launch(Dispatchers.IO) {
            // Only Error and Success are forwarded; any other result leaves Loading as the last
            // posted value.
            when (val result = collectionRepository.createCollection(name = collectionName, context = analyticsContext)) {
                is DataResult.Error -> getCollectionResult().postValue(Event(result))
                is DataResult.Success -> {
                    // Observers get only the new collection's id, not the whole created object.
                    getCollectionResult().postValue(Event(DataResult.Success(result.data.id)))
                }
                else -> Unit
            }
        }
    }

    open fun onCollectionPaginationResult(paginationResult: CollectionMap) {
        val data = paginationResult.items
        applyPaginationState(paginationResult)
        notifyItemsChanged(data)
    }

    fun applyPaginationState(paginationResult: CollectionMap) {
        // An offset of -1 keeps the current page counters, but its items are still shown.
        if (paginationResult.offset != -1) {
            offset = paginationResult.offset
            // The total is compared with the page size: with 20 per page, a total of 15 marks the
            // last page, while a total of 40 does not.
            isLastPage = paginationResult.total < getItemsPerPage()
        }
    }

    //</editor-fold>

    override fun getItemsPerPage(): Int = resources.getInteger(R.integer.collections_items_per_page)

    /**
     * This reads the repository's latest value directly instead of the isLastPage flag set in
     * applyPaginationState.
     */
    override fun hasMorePages(): Boolean = collectionRepository.stateFlow.value.hasMore

    override fun loadPage(offset: Int) {
        resetPagination()
        viewModelScope.launch(Dispatchers.IO) {
            // The zero-based offset becomes a one-based page number, so offset 40 with 20 per page
            // asks for page 3. A Success result is ignored here because the state flow delivers
            // it.
            when (val result = collectionRepository.loadCollectionPage(page = offset / getItemsPerPage() + 1, size = getItemsPerPage())) {
                is DataResult.Error -> onError(result.error)
                else -> Unit
            }
        }
    }
}
