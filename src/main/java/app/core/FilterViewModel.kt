/*
 * Holds two LiveData channels of one-shot Event-wrapped SearchFilters, so that two screens sharing
 * the activity's view model instance can pass filters to each other.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.miririx.ui.models.SearchFilters

/**
 * The filters shared, through the activity, by a results screen and its filter sheet: the
 * results screen hands over its current options (`updateFilters`), which the sheet loads once
 * (`filterOptions`); the options applied in the sheet (`applyFilters`) reach the results screen
 * (`filters`, once, as an event).
 */
class FilterViewModel : ViewModel() {

    private val filtersState = MutableLiveData<Event<SearchFilters>>()
    val filters: LiveData<Event<SearchFilters>> get() = filtersState

    private val filterOptionsState = MutableLiveData<Event<SearchFilters>>()
    val filterOptions: LiveData<Event<SearchFilters>> get() = filterOptionsState

    /**
     * Both channels get the same options, so the results screen's own filters observer also
     * receives them. LiveData.setValue must run on the main thread.
     */
    fun updateFilters(options: SearchFilters) {
        filtersState.value = Event(options)
        filterOptionsState.value = Event(options)
    }

    /**
     * Only filters changes, so the options the sheet loaded are not sent to it again by its own
     * apply.
     */
    fun applyFilters(options: SearchFilters) {
        filtersState.value = Event(options)
    }
}
