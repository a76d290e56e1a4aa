/*
 * Carries a suggestion query, language and result limit (default ten), and turns them into string
 * query parameters.
 */
package com.miririx.api.publicv2.models

data class ImageSuggestionRequest(
    val query: String,
    val language: String,
    val limit: Int = SUGGESTION_LIMIT
) {

    fun toQueryMap(): HashMap<String, String> {
        return hashMapOf(
            "query" to query,
            "language" to language,
            "limit" to limit.toString()
        )
    }

    companion object {
        const val SUGGESTION_LIMIT = 10
    }
}
