/*
 * A view model for a search box that turns typed text into autocomplete suggestions, or into a
 * list of recent searches, and exposes both through LiveData. Text enters through emitQuery into a
 * shared flow, whose collector is started at construction. That collector filters cached
 * suggestions locally, and on empty text it switches back to recent items. Otherwise it skips
 * repeated text, waits for 300 ms of quiet and fetches autocomplete for the current search type.
 * Recent searches load only for a logged-in user, and fetchSuggestions schedules a reload 500 ms
 * later. The showingRecent flag and the suggestions and recentItems lists are changed both from
 * the flow and from direct calls.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.models.SearchItem
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ImageSearchViewModel2(
    private val imageSearchAutocompleteUseCase: ImageSearchAutocompleteUseCase,
    private val recentSearchUseCase: RecentSearchUseCase,
    private val userManager: UserManager,
    resourceProvider: ResourceProvider,
) : SearchViewModelBase() {

    companion object

    /**
     * With no replay and no buffer, emit suspends until the collector takes the value, so
     * emitQuery launches a coroutine for each emit rather than blocking its caller.
     */
    private val queryFlow = MutableSharedFlow<String>()

    private val recentItems: MutableList<MediaItem2> = mutableListOf()
    private val suggestions: MutableList<MediaItem2> = mutableListOf()

    private var isFocused: Boolean = false
    private var searchType = MediaTypeEnum.IMAGE

    /**
     * filterSuggestions cancels this job and waits for it before handling new text, so a pending
     * direct fetch cannot refill the list after typing resumes.
     */
    private var searchJob: Job? = null
    private var loadJob: Job? = null

    override fun isShowingRecent(): Boolean {
        return showingRecent
    }

    /**
     * Read once at construction; text equal to this label, ignoring case, never reaches
     * autocomplete.
     */
    private val searchByImageLabel: String = resourceProvider.getString(R.string.common_search_by_image)

    private var query: String = ""

    private val clearVisible = MutableLiveData(false)
    private val searchTypeState = MutableLiveData(searchType)

    private val suggestionsState = MutableLiveData<List<MediaItem2>>()
    private val recentListState = MutableLiveData<List<MediaItem2>>()
    private val loadingState = MutableLiveData<Event<Boolean>>()

    /**
     * Starts true and returns to true only when validateQuery sees empty text.
     */
    private var showingRecent: Boolean = true

    /**
     * Runs after the property initializers above it, so the collector starts with every LiveData
     * already created.
     */
    init {
        observeQueryChanges()
    }

    override fun clearQuery() {
        emitQuery("")
    }

    override fun emitQuery(newText: String) {
        if (newText.equals(searchByImageLabel, ignoreCase = true)) return
        viewModelScope.launch {
            queryFlow.emit(newText)
        }
    }

    /**
     * onEach comes before filter, so cached results are filtered on every keystroke, including an
     * empty one. distinctUntilChanged comes before debounce, so typing "ca" then "cat" within 300
     * ms fetches only "cat".
     */
    private fun observeQueryChanges() {
        viewModelScope.launch {
            queryFlow
                .onEach { filterSuggestions(it) }
                .filter { validateQuery(it) }
                .distinctUntilChanged()
                .debounce(300L)
                .map { imageSearchAutocompleteUseCase.fetchAutocomplete(it, MediaTypeMapping.toApiType(searchType)!!) }
                .retryWhen { _, _ ->
                    // Any failure in the pipeline, including a null API type, is handled here with
                    // an empty suggestion list, and collection of later queries resumes.
                    suggestions.clear()
                    suggestionsState.value = ArrayList()
                    // Returning true with no attempt limit resubscribes to queryFlow after every
                    // failure.
                    true
                }
                .collect { results ->
                    updateSuggestions(results)
                }
        }
    }

    /**
     * The fetched list is stored but not posted to suggestionsState; it becomes visible through
     * showSuggestions or filterSuggestions. The refresh is scheduled whether or not the fetch
     * succeeds.
     */
    override fun fetchSuggestions(query: String) {
        if (query.equals(searchByImageLabel, ignoreCase = true)) return

        searchJob = viewModelScope.launch {
            try {
                val result = imageSearchAutocompleteUseCase
                    .fetchAutocomplete(query, MediaTypeMapping.toApiType(searchType)!!)
                suggestions.clear()
                suggestions += result.map {
                    MediaItem2(it.title, MediaItem2.ItemType.valueOf(it.type.name)) }
            } catch (e: Throwable) {
                suggestions.clear()
            }
        }
        scheduleRefresh()
    }

    private fun fetchRecentItems() {
        if (!userManager.isLoggedIn()) return

        // A second call while a load is running is ignored rather than queued.
        val alreadyLoading = loadJob?.isActive == true
        if (alreadyLoading) return

        loadJob = viewModelScope.launch {
            try {
                // Cleared before the request, so getRecentCount reports 0 while loading and after
                // a failure.
                recentItems.clear()
                val result = recentSearchUseCase.getRecentSearches()
                recentItems += result.map {
                    MediaItem2(
                        it.title,
                        MediaItem2.ItemType.valueOf(it.type.name)
                    )
                }
                // Posts the backing list itself, unlike updateSuggestions, which posts a copy.
                recentListState.value = recentItems
            } catch (e: Throwable) {
                recentListState.value = ArrayList()
            }
        }
    }

    private fun updateSuggestions(list: Collection<SearchItem>) {
        showingRecent = false
        suggestions.clear()
        suggestions += list
            .map { MediaItem2(it.title, MediaItem2.ItemType.valueOf(it.type.name)) }
        suggestionsState.value = suggestions.toList()
    }

    /**
     * Besides answering, this resets the view: empty text shows recent items, drops suggestions
     * and stops the fetch.
     */
    private fun validateQuery(s: String): Boolean {
        if (s.isEmpty()) {
            showingRecent = true
            suggestionsState.value = ArrayList()
            recentListState.value = recentItems
            suggestions.clear()
            return false
        } else {
            showingRecent = false
        }
        return true
    }

    override fun clearRecentSearches() {
        viewModelScope.launch {
            try {
                recentSearchUseCase.clearRecentSearches()
                recentItems.clear()
                recentListState.value = emptyList()
                loadingState.value = Event(true)
            } catch (e: Throwable) {
                loadingState.value = Event(false)
            }
        }
    }

    override fun setQuery(value: String) {
        query = value
        if (value.isNotEmpty()) showingRecent = false
        // Reapplies the current focus so the clear button tracks the new query; for example,
        // unfocused with "a" makes it visible.
        setFocused(isFocused)
    }

    override fun hasSuggestions(): Boolean = suggestions.isNotEmpty()

    override fun getRecentCount(): Int = recentItems.size

    override fun showSuggestions() {
        if (suggestions.isNotEmpty()) {
            suggestionsState.value = suggestions.toList()
        }
    }

    override fun scheduleRefresh() {
        viewModelScope.launch {
            delay(500)
            fetchRecentItems()
        }
    }

    override fun setSearchType(mediaType: MediaTypeEnum) {
        searchType = mediaType
        searchTypeState.value = mediaType
    }

    override fun hasQuery(): Boolean = query.isNotEmpty()

    override fun setFocused(focused: Boolean) {
        isFocused = focused
        if (focused) {
            loadRecentIfNeeded()
            clearVisible.value = false
        } else if (hasQuery()) {
            clearVisible.value = true
        }
    }

    override fun getLoadingState(): MutableLiveData<Event<Boolean>> = loadingState

    override fun getClearVisible(): MutableLiveData<Boolean> = clearVisible

    override fun getSearchTypeState(): MutableLiveData<MediaTypeEnum> = searchTypeState

    override fun getRecentState(): MutableLiveData<List<MediaItem2>> = recentListState

    override fun getSuggestionsState(): MutableLiveData<List<MediaItem2>> = suggestionsState

    private suspend fun filterSuggestions(newText: String) {
        searchJob?.cancelAndJoin()
        if (suggestions.isNotEmpty()) {
            showingRecent = false
            // contains is case-sensitive: with cached "Cat" and "cart", text "ca" keeps only
            // "cart".
            suggestionsState.value = suggestions.filter { it.title.contains(newText) }
        }
    }

    override fun getQuery(): String = query

    fun loadRecentIfNeeded() {
        // A failed load leaves the list empty, so the next focus retries.
        if (recentItems.isEmpty()) {
            fetchRecentItems()
        }
    }
}
