/*
 * A video-only view model that fills `BaseEventHandler`'s load hooks with collections, licensed
 * videos and recent videos. Each list is capped at 10 items. Collections come from the
 * repository's current state when it holds any, and otherwise from the collection use case with
 * the mapped VIDEO type. `reload` refreshes the studio data in `viewModelScope`, then resets the
 * related state to `Empty`.
 */
package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class RecentVideoCollectionsViewModel(
    private val recentCollectionUseCase: MyCollectionSource,
    private val recentVideosUseCase: RecentVideosUseCase,
    private val damCollectionRepository: DamCollectionRepository,
    var connectionUtil: ConnectionUtil,
    mediaViewedEventManager: MediaViewedEventManager,
    mediaLicenseEventManager: MediaLicenseEventManager,
    collectionEventManager: MyCollectionEventManager,
    userManager: UserManager,
    ioDispatcher: CoroutineDispatcher,
) : BaseEventHandler(
    mediaViewedEventManager,
    mediaLicenseEventManager,
    collectionEventManager,
    userManager,
    ioDispatcher,
) {

    /**
     * User observation starts as soon as the object is constructed.
     */
    init {
        observeUserChanges()
    }

    override suspend fun loadCollection(): List<MyCollection> {
        // Check DamCollectionRepository first
        val repoCollections = damCollectionRepository.stateFlow.value.items
        if (repoCollections.isNotEmpty()) {
            // The filter runs after the emptiness check. If the repository has items but none of
            // them has videos, an empty list is returned and the use case is not consulted.
            val withVideos = repoCollections.filter { it.videoCount > 0 }
            return withVideos.take(10)
        }

        // Fall back to the recent collections use case if the repository is empty
        return recentCollectionUseCase
            .getCollectionsByMediaType(
                MediaTypeMapping.toApiType(
                    com.miririx.ui.enums.MediaTypeEnum.VIDEO,
                )!!,
                count = 10,
            )
            .let { CollectionMapper.fromApiList(it) }
    }

    /**
     * Featured items are the licensed videos, mapped to UI models, limited to the first 10.
     */
    override suspend fun loadFeatured(): List<Any> {
        return VideoMapper
            .mapAllToUi(recentVideosUseCase.getLicensedVideos())
            .take(10)
    }

    /**
     * Related items are the recent videos, mapped to UI models, limited to the first 10.
     */
    override suspend fun loadRelated(): List<Any> {
        return VideoMapper
            .mapAllToUi(recentVideosUseCase.getRecentVideos())
            .take(10)
    }

    override fun reload() {
        viewModelScope.launch {
            try {
                recentVideosUseCase.refreshStudioData()
                // `postValue` is used because the value may be set off the main thread.
                relatedState.postValue(LoadState.Empty)
            } catch (exception: Throwable) {
                // Only network failures are reported; any other error is ignored
                if (exception is NetworkException) {
                    setError(exception)
                    // A network failure is reported twice: once through `setError` and once as a
                    // `Failure` state on the related list.
                    relatedState.postValue(LoadState.Failure(exception))
                }
            }
        }
    }

    override val mediaType: com.miririx.ui.enums.MediaTypeEnum
        get() = com.miririx.ui.enums.MediaTypeEnum.VIDEO
}
