/*
 * A suspend call that returns nothing, so callers learn only that the search finished or threw.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum

/**
 * Runs a search for one media item by id, for what the search records (recent activity).
 */
interface StudioSearchSource {
    suspend fun search(id: String, mediaType: MediaTypeEnum)
}
