/*
 * Serves the recent-search list and clears it through StudioDataSource, running both calls on the
 * injected IO dispatcher. Search entries are turned into SearchItem objects, with the "id:" marker
 * removed for display, and a failed clear is raised as an exception.
 */
package app.core

import com.miririx.api.studio.models.SearchItem
import com.miririx.api.studio.models.response.RecentSearchesResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RecentSearchRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : RecentSearchUseCase {

    override suspend fun getRecentSearches(): List<SearchItem> =
        withContext(ioDispatcher) {
            val recentSearchesResponse = studioDataSource.getRecentSearches()
            recentSearchesResponse.autocompletionList.map { searchItem ->
                val query = searchItem.query.orEmpty()
                SearchItem.create(query.removePrefix("id:"), query, searchItem.assetType)
            }.filter { it.title.isNotEmpty() }
        }

    override suspend fun clearRecentSearches() =
        withContext(ioDispatcher) {
            val response = studioDataSource.clearRecentSearches(null)
            // Callers see a failed server response as an IllegalStateException rather than a
            // return value.
            if (!response.isSuccessful) throw IllegalStateException("Failed to clear recent search")
        }
}
