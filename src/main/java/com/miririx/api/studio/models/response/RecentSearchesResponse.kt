package com.miririx.api.studio.models.response

import app.core.JsonKey

/**
 * autocompletionList is recomputed on every read, so changes to the mutable meta list show up.
 */
class RecentSearchesResponse(@JsonKey("meta") val meta: Meta) {

    // Keeps the first entry for each non-empty query, newest first
    val autocompletionList: List<RecentSearch>
        get() = meta.autocompletionList
            .filter { item -> !item.query.isNullOrEmpty() }
            .groupBy { item -> item.query }
            .mapValues { (_, group) -> group.first() }
            .values
            .sortedByDescending { item -> item.timestamp }

    data class Meta(@JsonKey("recent-searches") var autocompletionList: List<RecentSearch>)

    /**
     * A missing timestamp defaults to 0, so such entries sort last.
     */
    data class RecentSearch(
        @JsonKey("query") var query: String?,
        @JsonKey("search_asset_type") var assetType: String,
        @JsonKey("timestamp") val timestamp: Long = 0,
    )
}
