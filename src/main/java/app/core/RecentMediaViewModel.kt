/*
 * Loads data for an image-only recent-media screen through the loaders that BaseEventHandler
 * overrides. Collections come from the cached DAM state when it has items, or else from the API.
 * Featured items come from recent licenses and related items from recent views, each capped at 10.
 * reload refreshes recent images in the background and resets the related state.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.ui.enums.MediaTypeEnum
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class RecentMediaViewModel(
    private val recentCollectionUseCase: MyCollectionSource,
    private val recentImagesUseCase: RecentImagesSource,
    private val damCollectionRepository: DamCollectionRepository,
    private var connectionUtil: ConnectionUtil,
    mediaViewedEventManager: MediaViewedEventManager,
    mediaLicenseEventManager: MediaLicenseEventManager,
    collectionEventManager: MyCollectionEventManager,
    userManager: UserManager,
    ioDispatcher: CoroutineDispatcher
) : BaseEventHandler(
    mediaViewedEventManager,
    mediaLicenseEventManager,
    collectionEventManager,
    userManager,
    ioDispatcher
) {
    /**
     * Runs once at construction, before any loader is called.
     */
    init {
        observeUserChanges()
    }


    override suspend fun loadCollection(): List<MyCollection> {

        // Use cached DAM collections first if available
        val cachedCollections = damCollectionRepository.stateFlow.value.items

        // Once the cache is non-empty, the API is not called, even when filtering leaves nothing.
        // For example, 15 cached collections with 4 empty ones give 11 kept and 10 returned.
        if (cachedCollections.isNotEmpty()) {
            return cachedCollections
                .filter { it.imageCount > 0 }
                .take(10)
        }

        // Fall back to the API when nothing is cached
        return CollectionMapper.fromApiList(
            recentCollectionUseCase.getCollectionsByMediaType(
                MediaTypeMapping.toApiType(MediaTypeEnum.IMAGE)!!,
                count = 10
            )
        )

    }

    /**
     * Fixed to IMAGE, the same type the collection fallback sends to the API.
     */
    override val mediaType: MediaTypeEnum
        get() = MediaTypeEnum.IMAGE

    override suspend fun loadFeatured(): List<Any> {
        // Every license is mapped first, and only then cut to 10.
        val images = ImageMapper.toUiImages(recentImagesUseCase.fetchRecentLicenses())
        return images.take(10)
    }

    override suspend fun loadRelated(): List<Any> {
        return ImageMapper.toUiImages(recentImagesUseCase.fetchRecentViews())
            .take(10)
    }

    fun getConnectionUtil(): ConnectionUtil = connectionUtil

    override fun reload() {
        // The clear runs on ioDispatcher. The state is set only after refresh() returns without
        // throwing.
        viewModelScope.launch(ioDispatcher) {
            try {
                recentImagesUseCase.refresh()
                // Reached only when refresh() returns without throwing.
                relatedState.postValue(LoadState.Empty)
            } catch (t: Throwable) {
                // Only a NetworkException sets the error and a Failure state; any other throwable
                // is caught and leaves the state unchanged.
                if (t is NetworkException) {
                    setError(t)
                    relatedState.postValue(LoadState.Failure(t))
                }
            }
        }
    }
}
