package app.core

import androidx.lifecycle.viewModelScope
import com.miririx.ui.models.MyCollection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class RecentVideoCollectionsViewModel(
    private val recentCollectionUseCase: MyCollectionSource,
    private val recentVideosUseCase: RecentVideosUseCase,
    private val damCollectionRepository: DamCollectionRepository,
    override var connectionUtil: ConnectionUtil,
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

    init {
        // Runs during construction, before any subclass initializers.
        initialize()
    }

    override suspend fun loadCollections(): List<MyCollection> {
        // Check DamCollectionRepository first
        val repoCollections = damCollectionRepository.collections.value.list()
        if (repoCollections.isNotEmpty()) {
            // A non-empty repository always wins, even when none of its collections has videos;
            // the result is then empty and the use case is not called.
            val withVideos = repoCollections.filter { it.videoCount > 0 }
            // Capped at 10, the same as the fallback page size.
            return withVideos.firstN(10)
        }

        // Fall back to the recent collections use case if the repository is empty
        return recentCollectionUseCase
            .fetchCollections(
                MediaTypeMapping.mapToApi(
                    com.miririx.ui.enums.MediaTypeEnum.VIDEO,
                )!!,
                pageSize = 10,
            )
            .let { CollectionMapper.map(it) }
    }

    override suspend fun loadVideos(): List<MediaAsset> {
        return MediaMapper
            .mapAllToUi(recentVideosUseCase.fetchVideos())
            .firstN(10)
    }

    override suspend fun loadVideosPage(): List<MediaAsset> {
        return MediaMapper
            .mapAllToUi(recentVideosUseCase.fetchVideosPage())
            .firstN(10)
    }

    override fun launchLoad() {
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                recentVideosUseCase.fetch()
                mutableState().value = LoadState.Empty
            } catch (exception: Throwable) {
                // Only network failures are reported; any other error is ignored
                if (exception is NetworkException) {
                    showError(exception)
                    mutableState().value = LoadState.Failure(exception)
                }
            }
        }
    }

    /**
     * Fixed to VIDEO, matching the media type requested in the fallback.
     */
    override fun getMediaType(): com.miririx.ui.enums.MediaTypeEnum {
        return com.miririx.ui.enums.MediaTypeEnum.VIDEO
    }
}
