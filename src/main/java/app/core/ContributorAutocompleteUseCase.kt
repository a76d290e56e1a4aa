/*
 * The result is nullable, but the studio-backed implementation returns a list or throws.
 */
package app.core

/**
 * Names of contributors that match typed text.
 */
interface ContributorAutocompleteUseCase {
    suspend fun fetchSuggestions(query: String): List<String>?
}
