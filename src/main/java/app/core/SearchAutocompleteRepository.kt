/*
 * Fetches search autocomplete suggestions on the IO dispatcher. It builds a request from the typed
 * text and the current language, calls the data source, and maps each returned pattern to a
 * SearchItem.
 */
package app.core

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.NamespaceEnum
import com.miririx.api.studio.models.SearchItem
import com.miririx.api.studio.models.request.AutocompleteRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SearchAutocompleteRepository(
    private val studioDataSource: StudioDataSource,
    private val localeProvider: LocaleProvider,
    private val ioDispatcher: CoroutineDispatcher,
) : ImageSearchAutocompleteUseCase {

    override suspend fun fetchAutocomplete(
        text: String,
        mediaType: MediaTypeEnum
    ): Collection<SearchItem> {
        return withContext(ioDispatcher) {
            val request = createAutocompleteRequest(
                text,
                mediaType
            )
            val response = studioDataSource.autocomplete(request)
            response.autocompletionList.map {
                SearchItem.create(
                    it.pattern.removePrefix("id:"),
                    it.pattern,
                    it.type
                )
            }
        }
    }

    private fun createAutocompleteRequest(query: String, mediaType: MediaTypeEnum): AutocompleteRequest {
        return AutocompleteRequest(
            query.replace(" ", ""),
            language = localeProvider.language,
            mediaType = mediaType,
            namespace = NamespaceEnum.SHUTTERSTOCK,
            perPage = 10
        )
    }

    companion object
}
