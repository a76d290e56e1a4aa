/*
 * Base view model that loads three lists (collection, related, featured) through loaders that
 * subclasses supply, and exposes each as LiveData holding a LoadState. Construction starts three
 * event observers and then loadAll. Each event refreshes only the list it concerns, while loadAll
 * fetches all three together and then calls setSuccess. reloadIfStale repeats loadAll when the
 * overall view state was never set or any list has failed.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class CollectionViewModel(
    val mediaViewedEventManager: MediaViewedEventManager,
    val mediaLicenseEventManager: MediaLicenseEventManager,
    private val collectionEventManager: MyCollectionEventManager,
    val userManager: UserManager,
    val ioDispatcher: CoroutineDispatcher
) : BaseViewModel3() {

    open val collectionState: MutableLiveData<LoadState<List<MyCollection>>> =
        MutableLiveData(LoadState.Loading)

    open val relatedState: MutableLiveData<LoadState<List<Any>>> =
        MutableLiveData(LoadState.Loading)

    open val featuredState: MutableLiveData<LoadState<List<Any>>> =
        MutableLiveData(LoadState.Loading)

    /**
     * Yields an empty list for Loading, Empty and Failure alike, so callers cannot tell these
     * states apart through this property.
     */
    val featuredList: List<Any>
        get() = (featuredState.value as? LoadState.Success<List<Any>>)?.data.orEmpty()

    val relatedList: List<Any>
        get() = (relatedState.value as? LoadState.Success<List<Any>>)?.data.orEmpty()

    abstract fun reload()

    /**
     * The loaders run on ioDispatcher and may throw, because executeRequest turns any exception
     * into Failure.
     */
    abstract suspend fun loadCollection(): List<MyCollection>
    abstract suspend fun loadFeatured(): List<Any>
    abstract suspend fun loadRelated(): List<Any>

    init {
        observeMediaViewedEvents()
        observeLicenseEvents()
        observeCollectionEvents()
        loadAll()
    }

    //region get items
    fun getCollectionAt(index: Int) =
        ((collectionState.value as? LoadState.Success<List<MyCollection>>)?.data
            ?: emptyList()).getOrNull(index)

    abstract val mediaType: MediaTypeEnum
    //endregion

    //region async load
    fun refreshCollection() {
        // Loading is posted before the coroutine starts, so observers see Loading ahead of the
        // result.
        collectionState.postValue(LoadState.Loading)
        viewModelScope.launch(ioDispatcher) {
            collectionState.postValue(executeRequest { loadCollection() })
        }
    }

    fun refreshFeatured() {
        featuredState.postValue(LoadState.Loading)
        viewModelScope.launch(ioDispatcher) {
            featuredState.postValue(executeRequest { loadFeatured() })
        }
    }

    fun refreshRelated() {
        relatedState.postValue(LoadState.Loading)
        viewModelScope.launch(ioDispatcher) {
            relatedState.postValue(executeRequest { loadRelated() })
        }
    }

    /**
     * A result of [a, b] gives Success([a, b]) built from a toList() call, an empty result gives
     * Empty, and any Throwable gives Failure.
     */
    suspend fun <T> executeRequest(request: suspend () -> List<T>): LoadState<List<T>> =
        try {
            with(request()) {
                when {
                    isEmpty() -> LoadState.Empty
                    else -> LoadState.Success(toList())
                }
            }
        } catch (exception: Throwable) {
            LoadState.Failure(exception)
        }


    //endregion

    //region observers
    private var loadJob: Job? = null

    /**
     * Stops a load of all three lists still running.
     */
    private fun cancelRequests() {
        // Only the job started by loadAll is tracked, so coroutines launched by the refresh
        // methods keep running.
        loadJob?.cancel()
    }

    /**
     * Nothing loaded yet, or one of the lists failed.
     */
    private fun isStale(): Boolean =
        viewState().value == null || listOf(collectionState, relatedState, featuredState).any { it.value is LoadState.Failure }

    /**
     * For example, if the related list holds Failure, all three lists are fetched again, including
     * those that succeeded.
     */
    fun reloadIfStale() {
        if (isStale()) loadAll()
    }

    fun observeUserChanges() {
        viewModelScope.launch {
            userManager.getAuthStore().asFlow()
                .collect { user ->
                    if (user != null && viewState().value !is LoadState.Loading) reloadIfStale()
                }
        }
    }

    fun observeCollectionEvents() {
        viewModelScope.launch(ioDispatcher) {
            // refreshCollection launches its own coroutine, so a newer event cancelling this block
            // does not stop a load already started.
            collectionEventManager.events.collectLatest { event ->
                if (event is FolderEvent || event is MediaEntry.MediaAddedEvent) {
                    refreshCollection()
                }
            }
        }
    }

    private fun observeLicenseEvents() {
        viewModelScope.launch(ioDispatcher) {
            mediaLicenseEventManager.events
                .filter { it.status == DownloadEvent.DownloadStatus.COMPLETED && it.licensedContent.isRedownload != true }
                .collectLatest { refreshFeatured() }
        }
    }

    fun observeMediaViewedEvents() {
        viewModelScope.launch(ioDispatcher) {
            mediaViewedEventManager.events
                .filter { it.mediaType == mediaType }
                .debounce(1500L)
                .collectLatest { refreshRelated() }
        }
    }

    fun loadAll() {
        cancelRequests()
        // The three async blocks run concurrently, so the total time is that of the slowest
        // loader. executeRequest never throws, so one failing loader does not cancel the other
        // two.
        loadJob = viewModelScope.launch(ioDispatcher) {
            val collectionJob = async { executeRequest { loadCollection() } }
            val relatedJob = async { executeRequest { loadRelated() } }
            val featuredJob = async { executeRequest { loadFeatured() } }

            // The awaits post the results in this fixed order, each one after its own load and
            // those before it have finished.
            collectionState.postValue(collectionJob.await())
            relatedState.postValue(relatedJob.await())
            featuredState.postValue(featuredJob.await())

            setSuccess(Any())
        }
    }
    //endregion

    companion object {
        const val PAGE_SIZE = 8
    }
}
