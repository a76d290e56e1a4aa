/*
 * Two suspend calls. Clearing returns nothing, so callers fetch again to see the empty list.
 */
package app.core

import com.miririx.api.studio.models.SearchItem

/**
 * The user's recent searches, and clearing them.
 */
interface RecentSearchUseCase {
    suspend fun getRecentSearches(): List<SearchItem>

    suspend fun clearRecentSearches()
}
