/*
 * Defines the search box's contract as abstract state hooks and exposes them through small final
 * wrappers that the view calls, so a subclass supplies the query, suggestion and recent-search
 * state while the base keeps the hints. Typing goes through onQueryChanged; focus on a box with
 * text goes through shouldPreload and then loadPreloadSuggestions. The wrappers hand observers
 * read-only LiveData, so the view cannot post to the state.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miririx.ui.enums.MediaTypeEnum

/**
 * What the search box (SearchAutocompleteView) asks of its view model: the typed query, the
 * suggestions for it or the recent searches, the media type searched, clearing the recent
 * searches (searchSuccess tells whether that worked) and the hint the box shows when it is left
 * empty. A box with a default hint (a search already made) is searchable: a new media type
 * searches its text again.
 */
abstract class SearchViewModelBase : ViewModel() {

    private var placeholder: String = ""
    private var defaultHint: String = ""
    private val filtersEnabled = MutableLiveData(false)

    abstract fun isShowingRecent(): Boolean
    abstract fun clearQuery()
    abstract fun emitQuery(newText: String)
    abstract fun fetchSuggestions(query: String)
    abstract fun clearRecentSearches()
    abstract fun setQuery(value: String)
    abstract fun hasSuggestions(): Boolean
    abstract fun getRecentCount(): Int
    abstract fun showSuggestions()
    abstract fun scheduleRefresh()
    abstract fun setSearchType(mediaType: MediaTypeEnum)
    abstract fun hasQuery(): Boolean
    abstract fun setFocused(focused: Boolean)
    abstract fun getLoadingState(): MutableLiveData<Event<Boolean>>
    abstract fun getClearVisible(): MutableLiveData<Boolean>
    abstract fun getSearchTypeState(): MutableLiveData<MediaTypeEnum>
    abstract fun getRecentState(): MutableLiveData<List<MediaItem2>>
    abstract fun getSuggestionsState(): MutableLiveData<List<MediaItem2>>
    abstract fun getQuery(): String

    /** The recent searches, loaded once the box is attached. */
    fun loadInitialData() = scheduleRefresh()

    /** Text typed into the box. */
    fun onQueryChanged(query: String) {
        // setQuery runs before emitQuery, so by the time the emission is handled the stored query
        // already holds the new text.
        setQuery(query)
        emitQuery(query)
    }

    fun setMediaType(mediaType: MediaTypeEnum) = setSearchType(mediaType)

    fun isRecentMode(): Boolean = isShowingRecent()

    fun suggestionCount(): Int = getRecentCount()

    /** Focus on a box that has text shows the suggestions for that text. */
    fun shouldPreload(): Boolean = hasQuery()

    fun loadPreloadSuggestions() {
        // Reuses suggestions already held and fetches only when there are none, using the stored
        // query rather than the typed text.
        if (hasSuggestions()) showSuggestions() else fetchSuggestions(getQuery())
    }

    fun setPlaceholder(hint: String) {
        placeholder = hint
    }

    fun setDefaultHint(hint: String) {
        defaultHint = hint
    }

    fun getDefaultHint(): String = defaultHint

    /**
     * Searchable as soon as setDefaultHint has stored any non-empty text, for example "cats";
     * until then isSearchable() is false.
     */
    fun isSearchable(): Boolean = defaultHint.isNotEmpty()

    fun suggestions(): LiveData<List<MediaItem2>> = getSuggestionsState()

    fun recentSearches(): LiveData<List<MediaItem2>> = getRecentState()

    fun searchSuccess(): LiveData<Event<Boolean>> = getLoadingState()

    fun filtersEnabled(): LiveData<Boolean> = filtersEnabled

    fun mediaTypeState(): LiveData<MediaTypeEnum> = getSearchTypeState()
}
