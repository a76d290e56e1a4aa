/*
 * Loads one curated collection by id through GetCollectionByIdUseCase, keeps only its Image items
 * as StockImage models, and reports the result through the base class's loading, empty, success
 * and error states. The images list is the state shared between loadCollection and the index-based
 * accessors getItemId and getVideoIds, so those accessors reflect the last successful load.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.enums.SortEnum
import com.miririx.api.studio.enums.ViewAsEnum
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.request.CollectionGetRequest
import com.miririx.ui.models.StockImage
import kotlinx.coroutines.launch

/**
 * The images of a curated collection, the image twin of CollectionVideoList.
 */
class FeaturedImagesViewModel(
    myCollectionRepository: DamCollectionRepository,
    myFolderRepository: DamFolderRepository,
    myCollectionEventManager: MyCollectionEventManager,
    private val getCollectionByIdUseCase: GetCollectionByIdUseCase
) : CollectionListBase(myCollectionRepository, myFolderRepository, myCollectionEventManager) {
    /**
     * Filled only by loadCollection, in the same order as the list handed to setSuccess.
     */
    private val images = mutableListOf<StockImage>()

    /**
     * An image without an id gives an empty string rather than failing; an index outside the list
     * throws.
     */
    override fun getItemId(index: Int) = images[index].id ?: ""

    /**
     * Images with a null id are dropped, so these positions can differ from getItemId's indexes.
     * Example: ids [a, null, b] give [a, b], while getItemId(2) is b.
     */
    override fun getVideoIds(): List<String> = images.mapNotNull { it.id }

    override fun loadCollection(collectionId: String) {
        // The loading state is set before the coroutine starts, so progress shows at once.
        setLoading()
        viewModelScope.launch {
            try {
                val response = getCollectionByIdUseCase.execute(
                    CollectionGetRequest(
                        id = collectionId,
                        viewAs = ViewAsEnum.PUBLIC,
                        roles = listOf(RoleEnum.OWNER, RoleEnum.EDITOR),
                        types = listOf(CollectionTypeEnum.ALL),
                        itemSort = SortEnum.ADDED_TIME_DESC,
                        itemsPage = 1,
                        itemsPerPage = 0,
                        includeItems = true,
                        includeItemMedia = true
                    )
                )
                // The included resources are read by their type: only the images are kept.
                val found = response.items.filterIsInstance<Image>()
                // Cleared only after the request has returned, so a failed request leaves the
                // previous images in place.
                images.clear()
                images.addAll(ImageMapper.toUiImages(found))
                // A copy is published, so a later reload that clears images does not change the
                // list already handed out.
                if (images.isEmpty()) setEmpty() else setSuccess(images.toList())
            } catch (error: Throwable) {
                // A failure in the request or in the mapping becomes the error state.
                setError(error)
            }
        }
    }
}
