/*
 * Holds the state of a search results screen that searches either by text or by an image.
 * Arguments restored from a Bundle set the title, query, filters and image source, then trigger a
 * reload. Filter options become a list of removable chips posted to LiveData, and each loaded page
 * is appended to items, which drives the empty state or item list and the localized result count.
 * The lateinit providers must be set before displayTitle, the lazy locale values,
 * updateResultsText or saveImageFromUri are used; the lazy values read the locale once, on first
 * access.
 */
package app.core

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.consumer.R
import com.miririx.ui.enums.FilterSortByEnum
import com.miririx.ui.models.SearchFilters
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class SearchFilterViewModel : BaseViewModel2() {
    private var title: String? = null

    abstract fun getDefaultFilterOptions(): SearchFilters

    /**
     * Clears one kind of filter by mutating the given options object in place; it neither posts
     * new chips nor reloads, so the caller has to apply the changed options. Null options make
     * every branch do nothing.
     */
    open fun removeFilter(filterOptions: SearchFilters?, appliedFilter: AppliedFilter) {
        when (appliedFilter) {
            is AppliedFilter.AppliedSortByFilter -> {
                // Sorting goes back to POPULAR rather than null because buildAppliedFilters shows
                // no chip for POPULAR.
                filterOptions?.sortBy = FilterSortByEnum.POPULAR
            }

            is AppliedFilter.AppliedLicenseTypeFilter -> {
                filterOptions?.licenseType = null
            }

            is AppliedFilter.AppliedExcludeKeywordsFilter -> {
                filterOptions?.excludeKeywords = null
            }

            is AppliedFilter.AppliedModelReleasedFilter -> {
                filterOptions?.isModelReleased = null
            }

            is AppliedFilter.AppliedCategoryFilter -> {
                filterOptions?.categories = null
            }

            // the other kinds are only shown; this screen does not remove them
            else -> Unit
        }
    }

    companion object

    /**
     * Set only by restoreFromBundle, and true exactly when the bundle held an ImageSource;
     * isSearchByText is its negation.
     */
    private var searchByImage: Boolean = false
    val isSearchByImage: Boolean
        get() = searchByImage
    var recordActivity: Boolean = false
        private set

    /** Whether a search started on the screen goes back to its host instead of opening a new one. */
    var shouldReturnToPrevious: Boolean = false
    /**
     * Hash of the last bundle restored, starting at 0; restoreFromBundle skips any bundle whose
     * hashCode matches it.
     */
    private var bundleHash: Int = 0

    var totalResults = 0
        private set
    var showResultCount = false
        private set

    var filterOptions: SearchFilters? = null
        private set

    lateinit var resourceProvider: ResourceProvider

    lateinit var localeProvider: LocaleProvider

    lateinit var fileManager: FileManager

    val countryCode by lazy { localeProvider.getLocale().country }
    val englishLocaleName by lazy {
        localeProvider.language
    }

    val numberFormat by lazy { NumberFormat.getNumberInstance(localeProvider.getLocale()) }

    /**
     * An explicit title wins, then the search-by-image label, then the text query, which may
     * itself be null.
     */
    open val displayTitle: String?
        get() = if (title != null) {
            title
        } else if (isSearchByImage) {
            resourceProvider.getString(R.string.common_search_by_image)
        } else if (isSearchByText) {
            query
        } else {
            null
        }

    var query: String? = null
        private set
    val isSearchByText: Boolean
        get() {
            return !isSearchByImage
        }

    val items: MutableList<CollectionItemLike> = mutableListOf()
    val itemIds: List<String>
        get() = items.mapNotNull { it.id }


    val appliedFilterChips = MutableLiveData<List<AppliedFilter>>()

    val resultsText: MutableLiveData<String> = MutableLiveData()
    val filtersActive: MutableLiveData<Boolean> = MutableLiveData(false)

    var reverseImageSearchFilePath: String? = null
        private set
    private val _reverseImageSearchFilePath: MutableLiveData<String?> = MutableLiveData()
    val reverseImageSearchFilePathData: MutableLiveData<String?>
        get() = _reverseImageSearchFilePath

    private val _reverseImageSearchData: MutableLiveData<ImageSource?> = MutableLiveData()
    val reverseImageSearchData: MutableLiveData<ImageSource?>
        get() = _reverseImageSearchData

    private val _savedImagePath = MutableLiveData<Event<String>>()
    val savedImagePath: MutableLiveData<Event<String>>
        get() = _savedImagePath

    override fun resetState() {
        super.resetState()
        items.clear()
    }

    /**
     * Options that are equal to the current ones cause neither a chip update nor a reload.
     */
    fun updateFilterOptions(filterOption: SearchFilters?) {
        if (this.filterOptions != filterOption) {
            applyFilterOptions(filterOption)

            this.reload()
        }
    }

    private fun applyFilterOptions(filterOption: SearchFilters?) {
        this.filterOptions = filterOption

        // Null or default options give an empty chip list, so the non-null assertion below runs
        // only for non-null options.
        val filters = if (this.filterOptions?.isDefault == false) {
            buildAppliedFilters(this.filterOptions!!)
        } else {
            emptyList()
        }

        appliedFilterChips.postValue(filters)
    }

    /**
     * Chips come out in a fixed order of category, model release, excluded keywords, license type
     * and sort. For example, categories [a, b] with empty excludeKeywords and sortBy POPULAR yield
     * one chip, for category a.
     */
    open fun buildAppliedFilters(filterOptions: SearchFilters): List<AppliedFilter> {
        val filters = mutableListOf<AppliedFilter>()

        filterOptions.categories?.firstOrNull()?.let {
            filters.add(AppliedFilter.AppliedCategoryFilter(it))
        }

        filterOptions.isModelReleased?.let {
            filters.add(AppliedFilter.AppliedModelReleasedFilter(it))
        }

        filterOptions.excludeKeywords?.let {
            if (it.isNotEmpty()) {
                filters.add(AppliedFilter.AppliedExcludeKeywordsFilter(it))
            }
        }

        filterOptions.licenseType?.let {
            filters.add(AppliedFilter.AppliedLicenseTypeFilter(it))
        }

        filterOptions.sortBy?.let {
            if (it != FilterSortByEnum.POPULAR) {
                filters.add(AppliedFilter.AppliedSortByFilter(it))
            }
        }

        return filters
    }

    override fun onDestroy() {
        super.onDestroy()
        resetState()
    }

    fun restoreFromBundle(bundle: Bundle) {
        // Keeps the same arguments from being applied and reloaded twice.
        if (bundle.hashCode() != bundleHash) {
            bundleHash = bundle.hashCode()

            title = bundle.getString("title")
            query = bundle.getString("query")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applyFilterOptions(
                    bundle.getParcelable(
                        "filter_options",
                        SearchFilters::class.java
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                applyFilterOptions(bundle.getParcelable("filter_options"))
            }
            recordActivity = bundle.getBoolean("record_activity")
            showResultCount = bundle.getBoolean("show_result_count")

            reverseImageSearchFilePath =
                bundle.getString("reverse_image_search_file_path")
            // The cast yields null when the key is missing or holds another type, and that null is
            // what marks a text search below.
            val reverseSearchData = run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    (bundle.getSerializable(
                        "reverse_image_search_data_source",
                        ImageSource::class.java
                    ))
                } else {
                    @Suppress("DEPRECATION")
                    (bundle.getSerializable("reverse_image_search_data_source"))
                }
            } as? ImageSource
            _reverseImageSearchData.postValue(reverseSearchData)
            _reverseImageSearchFilePath.postValue(reverseImageSearchFilePath)

            searchByImage = (reverseSearchData != null)

            // The reload runs after every field is set, so it sees the restored query, filters and
            // search mode.
            reload()
        }
    }

    /**
     * A null list counts as an empty page; the empty state shows only when no items have built up
     * across all pages.
     */
    fun appendPage(items: List<CollectionItemLike>?, searchPage: SearchPage?) {
        val items = items ?: emptyList()
        // onItemsChanged receives only the new page, before it is added to items.
        this.onItemsChanged(items)
        this.items.addAll(items)

        updateResultsText(searchPage)
        if (this.items.isEmpty()) {
            showEmptyState()
        } else {
            showItems(this.items.toList())
        }
    }

    /**
     * Only the first URI is resolved, on the IO dispatcher; an empty list makes first() throw
     * inside the coroutine.
     */
    fun saveImageFromUri(uris: List<Uri>) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = fileManager.resolveFilePath(uris.first())

            _savedImagePath.postValue(Event(result.path ?: ""))
        }
    }

    override fun onItemsChanged(list: List<CollectionItemLike>) {
        super.onItemsChanged(list)

        // Filters count as active only for non-default options on a screen without a custom title.
        filtersActive.postValue(filterOptions?.isDefault == false && hasNoCustomTitle)
    }

    override val pageSize: Int
        get() = 50

    open val hasNoCustomTitle: Boolean
        get() {
            return title == null
        }

    /**
     * A null page gives 0 results; the count picks the plural form and is formatted for the
     * locale, so 1234 becomes 1,234 under a US English locale.
     */
    fun updateResultsText(searchPage: SearchPage?) {
        totalResults = searchPage?.totalItems ?: 0
        resultsText.postValue(
            resourceProvider.getQuantityString(
                R.plurals.search_results_num_results,
                totalResults,
                numberFormat.format(totalResults)
            )
        )
    }
}
