/*
 * Holds state for a folder and collection screen. From init, events from MyCollectionEventManager
 * are collected on an IO coroutine and relayed as one-shot Event wrappers. MediaAddedEvents are
 * also buffered in a list LiveData, but only while nothing observes it, and removeMedia prunes
 * entries by id. The buffer therefore keeps additions made while no observer was attached. Media
 * selections are recorded through the folder repository, also off the main thread.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class FolderCollectionViewModel(
    private val myFolderRepository: DamFolderRepository,
    private val myCollectionRepository: DamCollectionRepository,
    private val myCollectionEventManager: MyCollectionEventManager
) : BaseViewModel3(), ScreenPresenter {

    private val eventLiveData = MutableLiveData<Event<DamFolderEvent>>()
    /**
     * Starts as an empty list; each update changes that same list and posts it again.
     */
    private val mediaEventsLiveData = MutableLiveData<MutableList<MediaEntry.MediaAddedEvent>>(
        arrayListOf()
    )

    init {
        observeEvents()
    }

    fun getEventLiveData(): MutableLiveData<Event<DamFolderEvent>> {
        return eventLiveData
    }

    fun getMediaEvents(): MutableLiveData<MutableList<MediaEntry.MediaAddedEvent>> {
        return mediaEventsLiveData
    }

    override fun removeMedia(mediaId: String) {
        // Removes every entry with a matching mediaId, so duplicates all go. A null value is
        // replaced by a new empty list.
        getMediaEvents().postValue((getMediaEvents().value ?: arrayListOf()).also {
            it.removeAll { model -> model.mediaId == mediaId }
        })
    }

    override fun trackMediaSelection(
        context: ScreenAnalyticsContext?,
        mediaId: String,
        collectionId: String,
        mediaType: MediaTypeEnum
    ) {
        // Runs on IO and is cancelled along with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            myFolderRepository.addItemToFolder(
                context,
                MediaCollectionEvent(
                    collectionId,
                    mediaType.getName(),
                    mediaId,
                    "media"
                )
            )
        }
    }

    fun onDamFolderEvent(event: DamFolderEvent) {
        if (event is MediaEntry.MediaAddedEvent) {
            // Added media is only collected while the list has no active observers
            if (!getMediaEvents().hasActiveObservers()) {
                getMediaEvents().postValue((getMediaEvents().value ?: arrayListOf()).also {
                    it.add(event)
                })
            }
        }

        // Every event, including buffered ones, is posted wrapped in Event. postValue is needed
        // because this runs on an IO thread.
        getEventLiveData().postValue(Event(event))
    }

    override fun getCollections(): List<*> {
        return myCollectionRepository.getCollections()
    }

    private fun observeEvents() {
        viewModelScope.launch(Dispatchers.IO) {
            myCollectionEventManager.events.collect { event ->
                onDamFolderEvent(event)
            }
        }
    }
}
