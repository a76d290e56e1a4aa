package app.core

import androidx.lifecycle.MutableLiveData

/**
 * Posts value as an Event, to be handled once.
 */
fun <T> MutableLiveData<Event<T>>.postEvent(value: T) = postValue(Event(value))
