/*
 * An abstract grid view model that adds search filters to ListViewModel. initialize shows the
 * loading state. The first load builds the filters through the subclass's buildFilterOptions and
 * then hands over to ListViewModel. Subclasses must supply userManager, and localeProvider is set
 * after construction.
 */
package app.core

import android.content.Context
import com.miririx.ui.models.SearchFilters

/**
 * The view model of the image grid (ImageSearchResultsFragment): a ListViewModel of images, in the
 * user's language and country, filtered by the options the subclass builds when the screen first
 * loads.
 */
abstract class ImageGridViewModel : ListViewModel() {

    abstract val userManager: UserManager

    lateinit var localeProvider: LocaleProvider

    private var filters: SearchFilters? = null

    /** The grid shows its loading view until the screen asks for the first page. */
    fun initialize() {
        setLoading()
    }

    /** The filters of this grid's searches; the screen's context gives their resources. */
    abstract fun buildFilterOptions(context: Context): SearchFilters

    /** The filters are built once, for the first page; refresh and later pages keep them. */
    override fun loadInitial(context: Context) {
        // The filters are set before the base load runs, so anything that load calls already sees
        // them. getCurrentFilters returns null until this point.
        filters = buildFilterOptions(context)
        super.loadInitial(context)
    }

    fun getCurrentFilters(): SearchFilters? = filters
}
