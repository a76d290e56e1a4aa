/*
 * Wraps the recent-searches payload, whose raw entries sit in Meta, and the getter rebuilds a
 * deduplicated, newest-first list on each access.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName

/**
 * Duplicates keep their first position in the payload, not their newest timestamp: "cats" at 5
 * followed by "cats" at 9 yields one "cats" at 5.
 */
class RecentSearchesResponse(@SerializedName("meta") val meta: Meta) {

    // Keeps the first entry for each non-empty query, newest first
    val autocompletionList: List<RecentSearch>
        get() = meta.autocompletionList
            .filter { item -> !item.query.isNullOrEmpty() }
            .groupBy { item -> item.query }
            .mapValues { (_, group) -> group.first() }
            .values
            .sortedByDescending { item -> item.timestamp }

    data class Meta(@SerializedName("recent-searches") var autocompletionList: List<RecentSearch>)

    /**
     * A missing timestamp is 0, so such entries sort after any with a positive timestamp.
     */
    data class RecentSearch(
        @SerializedName("query") var query: String?,
        @SerializedName("search_asset_type") var assetType: String,
        @SerializedName("timestamp") val timestamp: Long = 0,
    )
}
