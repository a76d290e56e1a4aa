/*
 * Implements the contributor name lookup on top of StudioDataSource.
 */
package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Contributor names from the studio API's contributor autocomplete.
 */
class ContributorAutocompleteRepository(
    private val studioDataSource: StudioDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : ContributorAutocompleteUseCase {
    /**
     * The request runs on ioDispatcher. Only the names are returned, in the order the server lists
     * them. A failed request throws to the caller instead of giving null.
     */
    override suspend fun fetchSuggestions(query: String): List<String>? = withContext(ioDispatcher) {
        studioDataSource.autocompleteContributors(query).meta.autocompletionList.map { it.name }
    }
}
