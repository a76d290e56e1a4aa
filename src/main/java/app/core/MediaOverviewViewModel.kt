/*
 * Loads a capped preview of image and video categories into the search overview state, and turns a
 * picked URI into a file path event. The init block runs loadOverview, which resets state, fetches
 * both lists one after the other, and hands the trimmed lists to setOverview. Any failure in that
 * chain goes to handleError.
 */
package app.core

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.consumer.R
import com.miririx.ui.enums.MediaTypeEnum
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MediaOverviewViewModel(
    private val categoryUseCase: CategoryRepository,
    private val fileManager: FileManager,
    private val resourceProvider: ResourceProvider
) : SearchOverviewViewModel() {
    private val resultLiveData = MutableLiveData<Event<String>>()
    /**
     * Only the first URI is resolved, on the IO dispatcher; a null path posts an empty string, and
     * an empty list makes first() throw.
     */
    override fun saveUris(uris: List<Uri>) {
        viewModelScope.launch(Dispatchers.IO) {
            results.postValue(Event(fileManager.resolveFilePath(uris.first()).path.orEmpty()))
        }
    }

    override val results: MutableLiveData<Event<String>>
        get() = resultLiveData

    init {
        loadOverview()
    }

    fun loadOverview() {
        val overviewItemCount =
            resourceProvider.getInteger(R.integer.search_overview_item_count)
        resetState()
        viewModelScope.launch {
            try {
                val imageList = categoryUseCase.fetchCategories(MediaTypeEnum.IMAGE)
                val videoList = categoryUseCase.fetchCategories(MediaTypeEnum.VIDEO)
                // With a count of 6, 4 images and 10 videos give an overview of 4 images and 6
                // videos.
                val imageOverviewItemsCount = min(overviewItemCount, imageList.size)
                val videoOverviewItemsCount = min(overviewItemCount, videoList.size)

                setOverview(
                    SearchOverviewData(
                        imageList.take(imageOverviewItemsCount),
                        videoList.take(videoOverviewItemsCount)
                    )
                )
            } catch (error: Throwable) {
                handleError(error)
            }
        }
    }
}
