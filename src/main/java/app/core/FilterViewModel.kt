package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miririx.ui.models.SearchFilters

/**
 * The filters shared, through the activity, by a results screen and its filter sheet: the
 * results screen hands over its current options (`updateFilters`), which the sheet loads once
 * (`filterOptions`); the options applied in the sheet (`applyFilters`) reach the results screen
 * (`filters`).
 */
class FilterViewModel : ViewModel() {

    private val filtersState = MutableLiveData<SearchFilters>()
    val filters: LiveData<SearchFilters> get() = filtersState

    private val filterOptionsState = MutableLiveData<Event<SearchFilters>>()
    val filterOptions: LiveData<Event<SearchFilters>> get() = filterOptionsState

    fun updateFilters(options: SearchFilters) {
        filtersState.value = options
        filterOptionsState.value = Event(options)
    }

    fun applyFilters(options: SearchFilters) {
        filtersState.value = options
    }
}
