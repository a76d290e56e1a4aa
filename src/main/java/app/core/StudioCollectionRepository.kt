/*
 * Fetches directors' choices from the studio data source on the injected dispatcher and turns them
 * into at most 20 collections, newest by last modified time first. Each kept collection carries
 * the hero video URL from its choice, the CLIPBIN type and a share URL built from its id.
 */
package app.core

import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.models.Collection
import com.miririx.api.studio.models.request.ContentDirectorsChoicesListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Only 20 collections are returned. This is done by fetching all directors' choices,
 * sorting by the last modified time and taking only the first 20
 */
class StudioCollectionRepository(
    private val studioDataSource: StudioDataSource,
    private val urlBuilder: ConsumerUrlBuilder,
    // dispatcher the request runs on
    private val ioDispatcher: CoroutineDispatcher,
) : DirectorsChoicesRepository {

    override suspend fun fetchDirectorsChoices(request: ContentDirectorsChoicesListRequest): List<Collection> {
        return withContext(ioDispatcher) {
            studioDataSource
                .getContentDirectorsChoices(request)
                .items
                .mapNotNull { choice ->
                    choice.collection?.heroVideoUrl = choice.heroVideoUrl
                    choice.collection
                }
                .sortedByDescending { it.lastModifiedTime }
                .take(MAX_COLLECTION_LIMIT)
                .map { collection ->
                    collection.apply {
                        collectionType = CollectionTypeEnum.CLIPBIN
                        shareUrl = urlBuilder.collectionShareUrl(id)
                    }
                }
        }
    }

    companion object {
        private const val MAX_COLLECTION_LIMIT = 20
    }
}
