/*
 * Loads one collection by id and keeps only its videos that have preview video URLs, exposing them
 * by index and id to CollectionListBase. loadCollection first marks the list as loading, then runs
 * the request in viewModelScope. On success it replaces the cached list and reports either empty
 * or success; any thrown error goes to setError instead. The videos list is the only state, and
 * each successful load overwrites it whole.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.enums.SortEnum
import com.miririx.api.studio.enums.ViewAsEnum
import com.miririx.api.studio.models.request.CollectionGetRequest
import com.miririx.api.studio.models.Video as ApiVideo
import com.miririx.ui.models.Video
import kotlinx.coroutines.launch

class CollectionVideoList(
        myCollectionRepository: DamCollectionRepository,
        myFolderRepository: DamFolderRepository,
        myCollectionEventManager: MyCollectionEventManager,
        private val getCollectionByIdUseCase: GetCollectionByIdUseCase
) : CollectionListBase(myCollectionRepository, myFolderRepository, myCollectionEventManager) {
    /**
     * Cleared and refilled as a whole by replaceVideos; getItemId indexes straight into it.
     */
    private val videos = mutableListOf<Video>()

    /**
     * A video without an id yields an empty string rather than null; an index out of range throws.
     */
    override fun getItemId(index: Int) = videos[index].id ?: ""

    override fun getVideoIds(): List<String> {
        // Videos with a null id are dropped, so positions in this list can differ from the indexes
        // getItemId takes.
        return videos.mapNotNull { it.id }
    }

    override fun loadCollection(collectionId: String) {
        setLoading()
        viewModelScope.launch {
            try {
                val response = getCollectionByIdUseCase.execute(createCollectionRequest(collectionId))
                // Only the videos that have a video preview are shown
                replaceVideos(VideoMapper.mapAllToUi(response.items.filterIsInstance<ApiVideo>().filter { it.previewVideoUrls != null }))
            } catch (error: Throwable) {
                setError(error)
            }
        }
    }

    /**
     * Asks for one collection with its items and their media, newest added first; only the listed
     * video fields are requested.
     */
    private fun createCollectionRequest(collectionId: String): CollectionGetRequest {
        return CollectionGetRequest(
                id = collectionId,
                viewAs = ViewAsEnum.PUBLIC,
                roles = listOf(RoleEnum.OWNER, RoleEnum.EDITOR),
                types = listOf(CollectionTypeEnum.ALL),
                itemSort = SortEnum.ADDED_TIME_DESC,
                itemsPage = 1,
                itemsPerPage = 0,
                includeItems = true,
                includeItemMedia = true,
                videoFields = listOf(
                        "aspect_ratio_common",
                        "description",
                        "duration",
                        "is_footage_select",
                        "sizes",
                        "preview_image_url",
                        "preview_video_urls",
                        "uploaded_date"
                )
        )
    }

    private fun replaceVideos(items: List<Video>) {
        videos.clear()
        videos.addAll(items)
        if (videos.isEmpty())
            setEmpty()
        else
            setSuccess(videos.toList())
    }
}
