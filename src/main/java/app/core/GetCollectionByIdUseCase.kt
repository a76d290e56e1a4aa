/*
 * Fetches one collection as described by a CollectionGetRequest; the call suspends, so it runs in
 * a coroutine, as FeaturedImagesViewModel does from viewModelScope.
 */
package app.core

import com.miririx.api.studio.models.request.CollectionGetRequest
import com.miririx.api.studio.models.response.CollectionGetResponse

/**
 * One curated collection with its media.
 */
interface GetCollectionByIdUseCase {
    suspend fun execute(request: CollectionGetRequest): CollectionGetResponse
}
