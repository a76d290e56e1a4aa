/*
 * The paging state has three parts. page is the page last asked for. loading blocks a second
 * request while one is out. lastPage stops paging once a short page arrives. loadNextPage advances
 * page and calls the subclass's loadPage. The subclass answers through onImagesLoaded, which ends
 * loading, or through onLoadError, which also rolls page back. It shows the outcome with
 * showImages, showEmpty or showLoading.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import com.miririx.common.analytics.ScreenAnalyticsContext
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MyCollection
import com.miririx.ui.models.StockImage

/**
 * A grid of images loaded a page at a time (pages numbered from 1; a page shorter than the page
 * size is the last), whose images can be saved to the user's collections: the grid's state is the
 * images loaded so far, nothing, or the error.
 */
abstract class BaseViewModel : BaseViewModel3(), PagingViewModel, ScreenPresenter {
    private var page = 1
    private var loading = false
    private var lastPage = false

    abstract fun getPageSize(): Int

    /** Starts loading the page; the subclass reports back with onImagesLoaded or onLoadError. */
    abstract fun loadPage(page: Int)

    abstract fun setSelectedImageId(imageId: String)

    abstract fun getImageIdAt(index: Int): String

    abstract fun getAllImageIds(): List<String>

    /** No image has been loaded yet. */
    val isEmptyList: Boolean get() = getAllImageIds().isEmpty()

    /** The user's collections an image can be saved to. */
    abstract override fun getCollections(): List<MyCollection>

    abstract override fun removeMedia(mediaId: String)

    abstract fun getSelectedMediaState(): MutableLiveData<MutableList<DamFolderEvent>>

    abstract fun getMediaEvents(): MutableLiveData<Event<DamFolderEvent>>

    abstract override fun trackMediaSelection(context: ScreenAnalyticsContext?, mediaId: String, collectionId: String, mediaType: MediaTypeEnum)

    open fun onImagesLoaded(images: List<StockImage>) {
        loading = false
        // With a page size of 20, a page of 12 images marks the last page. A page of exactly 20
        // leaves paging open, so an empty page may still be requested next.
        lastPage = images.size < getPageSize()
    }

    fun showLoading() {
        // Only this sets loading; loadNextPage relies on the subclass calling it to block
        // duplicate requests.
        loading = true
        setLoading()
    }

    fun showEmpty() = setEmpty()

    /**
     * toList publishes a new list, so later changes to the caller's list do not alter the
     * published state.
     */
    fun showImages(images: List<StockImage>) = setSuccess(images.toList())

    fun onLoadError(error: Throwable) {
        loading = false
        // This rolls back the page that loadNextPage advanced, so the next call asks for the same
        // page again. For example, a failed page 3 leaves page at 2, and the next loadNextPage
        // loads 3. Page never drops below 1.
        if (page > 1) page--
        setError(error)
    }

    /** Loads again from the first page. */
    fun reload() {
        // reload does not check or clear loading; it asks for page 1 even while another page is
        // out.
        page = 1
        lastPage = false
        loadPage(page)
    }

    override fun isFirstPage(): Boolean = page == 1

    override fun isLoading(): Boolean = loading

    override fun hasMorePages(): Boolean = !lastPage

    override fun loadNextPage() {
        // loadNextPage itself never sets loading, so this guard holds only after showLoading has
        // been called for the request in flight.
        if (loading || lastPage) return
        page++
        loadPage(page)
    }
}
