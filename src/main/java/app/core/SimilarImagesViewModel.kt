/*
 * Pages through similar stock images for one selected image id and builds up the pages in a list
 * that backs both the images shown and the id lookups. Setting a different id calls reload.
 * loadPage fetches a page on viewModelScope, maps it, and passes it to onImagesLoaded. A collector
 * started at construction listens for collection events, adds each added media to the
 * selected-media list and forwards every event. removeMedia edits that same list, and
 * trackMediaSelection sends a folder addition on the IO dispatcher.
 */
package app.core

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

open class SimilarImagesViewModel(
    resources: Resources,
    private val similarImagesUseCase: SimilarImagesUseCase,
    private val damFolderRepository: DamFolderRepository,
    private val damCollectionRepository: DamCollectionRepository,
    private val myCollectionEventManager: MyCollectionEventManager
) : BaseViewModel() {

    private val images = mutableListOf<StockImage>()
    /**
     * Read once from an integer resource at construction and sent as num_results for every page.
     */
    private val imagesPerPage = resources.getInteger(R.integer.similar_images_images_per_page)

    private val mediaEvents = MutableLiveData<Event<DamFolderEvent>>()
    private val selectedMediaState = MutableLiveData<MutableList<DamFolderEvent>>(mutableListOf())

    /**
     * Stays empty until setSelectedImageId is first called, and loadPage sends whatever value it
     * holds.
     */
    private var selectedImageId = ""

    init {
        observeSelection()
    }

    override fun getCollections() = damCollectionRepository.getCollections()

    override fun removeMedia(mediaId: String) {
        // A null value falls back to a new empty list. Each entry is cast to MediaAddedEvent,
        // which is the only type observeSelection adds.
        val selectedImages = getSelectedMediaState().value ?: mutableListOf()
        selectedImages.removeAll { event ->
            matchesMediaId(mediaId, event as MediaEntry.MediaAddedEvent)
        }
        // Reassigning the mutated list notifies observers. LiveData's value setter must run on the
        // main thread.
        getSelectedMediaState().value = selectedImages
    }

    override fun getSelectedMediaState(): MutableLiveData<MutableList<DamFolderEvent>> {
        return selectedMediaState
    }

    override fun getMediaEvents(): MutableLiveData<Event<DamFolderEvent>> {
        return mediaEvents
    }

    override fun trackMediaSelection(
        context: ScreenAnalyticsContext?,
        mediaId: String,
        collectionId: String,
        mediaType: MediaTypeEnum
    ) {
        // Fire-and-forget: the repository call runs on IO and no result or failure is reported
        // back.
        viewModelScope.launch(Dispatchers.IO) {
            val mediaCollectionEvent = MediaCollectionEvent(
                collectionId,
                mediaType.getName(),
                mediaId,
                "media"
            )
            damFolderRepository.addItemToFolder(context, mediaCollectionEvent)
        }
    }

    override fun getPageSize(): Int {
        return imagesPerPage
    }

    override fun loadPage(page: Int) {
        showLoading()
        // Any Throwable from the fetch or the mapping goes to onLoadError instead of escaping the
        // coroutine.
        viewModelScope.launch {
            try {
                val images = similarImagesUseCase.getSimilarImages(
                    media_id = selectedImageId,
                    num_results = getPageSize(),
                    page = page
                )

                onImagesLoaded(images = ImageMapper.toUiImages(images))
            } catch (t: Throwable) {
                onLoadError(t)
            }
        }
    }

    override fun onImagesLoaded(images: List<StockImage>) {
        super.onImagesLoaded(images)
        // Pages accumulate here, so showImages always receives every image loaded so far, and the
        // empty state appears only while no page has returned anything; a reload starts them over.
        if (isFirstPage()) this.images.clear()
        this.images.addAll(images)
        if (this.images.isEmpty()) {
            showEmpty()
        } else {
            showImages(this.images)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the loaded images when the view model is destroyed.
        this.images.clear()
    }

    override fun setSelectedImageId(imageId: String) {
        // Selecting the current id again does nothing, so it causes no refetch.
        if (imageId != selectedImageId) {
            selectedImageId = imageId
            reload()
        }
    }

    override fun getImageIdAt(index: Int): String {
        // An index out of range, or an image with a null id, gives an empty string.
        return images.getOrNull(index)?.id ?: ""
    }

    override fun getAllImageIds(): List<String> {
        val result = mutableListOf<String>()
        // Images with a null id are skipped, so positions can shift: ids [a, null, c] give [a, c],
        // while getImageIdAt(2) still returns c.
        images.forEach { stockImage ->
            stockImage.id?.let {
                result.add(it)
            }
        }

        return result
    }

    private fun matchesMediaId(mediaId: String, event: MediaEntry.MediaAddedEvent): Boolean =
        event.mediaId == mediaId

    private fun observeSelection() {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels the block for an earlier event when a newer one arrives. The
            // value is read off the main thread, and the same list instance is mutated and then
            // posted.
            myCollectionEventManager.events.collectLatest { event ->
                if (event is MediaEntry.MediaAddedEvent) {
                    // Seed the selection with the added media
                    getSelectedMediaState().postValue((getSelectedMediaState().value ?: mutableListOf()).apply { add(event) })
                }

                // Every event is forwarded, not only MediaAddedEvent, each wrapped in a new Event;
                // they arrive off the main thread, so they are posted.
                getMediaEvents().postValue(Event(event))
            }
        }
    }
}
