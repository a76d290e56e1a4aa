/*
 * Holds the video search filter state and drives contributor autocomplete. The filter setters
 * change the current VideoFilterOptions in place, while applyFilterOptions replaces it with a
 * copy, publishes the contributor name and notifies listeners. Typed contributor text goes into a
 * state flow that the init block collects in viewModelScope. Each value is debounced and
 * deduplicated; empty text clears the suggestions, and other text goes through the autocomplete
 * use case, whose result is posted as suggestions. The stages are hand-written Flow and
 * FlowCollector wrappers, and each one passes values on to the next collector.
 */
package app.core

import android.util.Range
import androidx.lifecycle.viewModelScope
import com.miririx.ui.enums.FilterFpsEnum
import com.miririx.ui.enums.FilterResolutionEnum
import com.miririx.ui.models.SearchFilters
import com.miririx.ui.models.VideoFilterOptions
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

open class VideoFilterViewModel(
    private val categoryListUseCase: CategoryListUseCase,
    private val resourcesProvider: ResourceProvider,
    private val contributorAutocompleteUseCase: ContributorAutocompleteUseCase
) : VideoFilterBaseViewModel() {
    /**
     * A MutableStateFlow drops a value equal to its current one. Its empty start value reaches the
     * pipeline once collection begins and clears the suggestions after the debounce.
     */
    private val contributorNameFlow: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * The setters below change this object in place, so anyone holding it from getFilterOptions
     * sees each change.
     */
    private var filterOptions = VideoFilterOptions()

    private val suggestions = LiveEvent<List<String>?>()
    private val contributorName = LiveEvent<String?>()

    override fun getCategoryListUseCase() = categoryListUseCase
    override fun getResourcesProvider() = resourcesProvider
    override fun getSuggestions() = suggestions

    init {
        // Runs after the properties declared above are initialized, so the flow and the
        // suggestions event already exist when collection starts.
        observeContributorQueries()
    }

    override fun getFilterOptions() = filterOptions
    open fun setFilterOptions(filterOptions: VideoFilterOptions) {
        this.filterOptions =
            filterOptions
    }

    override fun applyFilterOptions(filterOptions: VideoFilterOptions) {
        // A copy is stored, so later in-place edits by the setters do not reach the object that
        // notifyOptionsChanged receives.
        setFilterOptions(filterOptions.copy())
        contributorName.setValue(filterOptions.contributorName)
        notifyOptionsChanged(filterOptions)
    }

    override fun onOptionsChanged(options: SearchFilters?) {
        // The cast throws for null or for any SearchFilters that is not a VideoFilterOptions.
        applyFilterOptions(options as VideoFilterOptions)
    }

    override fun selectContributor(contributorName: String?) {
        // An empty name is stored as null in the options, but the event gets the raw value, so ""
        // is posted while the options hold null.
        filterOptions.contributorName = if (contributorName.isNullOrEmpty()) null else contributorName
        this.contributorName.setValue(contributorName)
    }

    override fun setContributorName(contributorName: String) {
        viewModelScope.launch {
            contributorNameFlow.emit(contributorName)
        }
    }

    override fun getContributorName() = contributorName

    @OptIn(FlowPreview::class)
    private fun observeContributorQueries() {
        viewModelScope.launch {
            // Queries wait for a 500 ms pause in typing. Empty queries clear the suggestions
            // after distinctUntilChanged, so a query typed again after a clear is fetched again.
            contributorNameFlow
                .debounce(500)
                .distinctUntilChanged()
                .let { DistinctQueryFlow(it) }
                .let { AutocompleteFlow(it) }
                .collect(ContributorListCollector())
        }
    }

    private inner class DistinctQueryFlow(private val source: Flow<String>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            source.collect(EmptyQueryFilterCollector(collector))
        }
    }

    // An empty query clears the suggestions instead of being passed on
    private inner class EmptyQueryFilterCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            when {
                // Posts an empty list, not null, so observers see the suggestions cleared.
                value.isEmpty() -> suggestions.setValue(arrayListOf())
                else -> collector.emit(value)
            }
        }
    }

    private inner class AutocompleteFlow(private val source: Flow<String>) : Flow<List<String>?> {
        override suspend fun collect(collector: FlowCollector<List<String>?>) {
            source.collect(AutocompleteCollector(collector))
        }
    }

    private inner class AutocompleteCollector(
        private val collector: FlowCollector<List<String>?>
    ) : FlowCollector<String> {
        override suspend fun emit(query: String) {
            // Runs inside the collecting coroutine, so the next query is handled only after this
            // fetch returns.
            collector.emit(contributorAutocompleteUseCase.fetchSuggestions(query))
        }
    }

    private inner class ContributorListCollector : FlowCollector<List<String>?> {
        override suspend fun emit(value: List<String>?) {
            updateSuggestions(value)
        }

        private suspend fun updateSuggestions(value: List<String>?) {
            suggestions.setValue(value)
        }
    }

    override fun setResolutionFilter(position: Int) {
        // The position is shifted by one before lookup: position 0 looks up id -1, and position 3
        // looks up id 2.
        val resolution = FilterResolutionEnum.findById(position - 1)
        filterOptions.resolution = resolution
    }

    override fun setFpsFilter(position: Int) {
        val fps = FilterFpsEnum.findById(position - 1)
        filterOptions.fps = fps
    }

    override fun setDurationRange(durationRange: Range<Int>) {
        // The full span of 0 to 600 means no duration filter and is stored as null. Any other
        // range, such as 0 to 300, is stored as a models Range.
        filterOptions.duration =
            if (durationRange.lower == 0 && durationRange.upper == 600) null else com.miririx.ui.models.Range(
                durationRange.lower,
                durationRange.upper
            )
    }

    override fun resetFilters() {
        // Going through applyFilterOptions also clears the contributor event and notifies
        // listeners with the fresh defaults.
        applyFilterOptions(VideoFilterOptions())
    }
}
