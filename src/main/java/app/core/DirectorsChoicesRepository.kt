/*
 * A suspend fetch of the chosen collections for one request; it returns the studio-API models that
 * DirectorsChoicesMapper.map takes.
 */
package app.core

import com.miririx.api.studio.models.Collection
import com.miririx.api.studio.models.request.ContentDirectorsChoicesListRequest

/**
 * The collections the directors chose to show on the Home tab.
 */
interface DirectorsChoicesRepository {
    suspend fun fetchDirectorsChoices(request: ContentDirectorsChoicesListRequest): List<Collection>
}
