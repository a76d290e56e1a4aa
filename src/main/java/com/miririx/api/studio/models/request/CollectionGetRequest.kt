/*
 * Builds the query parameters for fetching one collection. Filters, sorting, item paging, related
 * resources to include and per-type field selections are held as nullable or boolean properties,
 * and toQueryMap flattens them into string pairs, with lists comma-joined and enums sent by
 * getName.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import com.miririx.api.studio.enums.SortEnum
import com.miririx.api.studio.enums.ViewAsEnum

/**
 * Every property except id defaults to null or false, so callers set only what they need; id never
 * enters the query map.
 */
data class CollectionGetRequest(
    val id: String,
    val verificationCode: String? = null,
    val viewAs: ViewAsEnum? = null,
    val roles: List<RoleEnum>? = null,
    val types: List<CollectionTypeEnum>? = null,
    val itemSort: SortEnum? = null,
    val itemsPage: Int? = null,
    val itemsPerPage: Int? = null,
    val includeItems: Boolean = false,
    val includeItemMedia: Boolean = false,
    val includeCoverItem: Boolean = false,
    val includeItemCollaborators: Boolean = false,
    val categoryFields: List<String>? = null,
    val collectionFields: List<String>? = null,
    val collectionItemFields: List<String>? = null,
    val collectionItemMediaFields: List<String>? = null,
    val contributorFields: List<String>? = null,
    val userFields: List<String>? = null,
    val videoFields: List<String>? = null
) {
    /**
     * Nulls are removed by filterValues, so the !! in mapValues cannot fail. An empty list still
     * gives an empty string, e.g. roles = emptyList() sends filter[roles] with no value.
     */
    fun toQueryMap(): Map<String, String> {
        // joinToString on an empty list returns an empty string, not null, so the include key is
        // always present; with includeItems and includeCoverItem set it becomes
        // "items,cover-item".
        val includeParams = buildList {
            if (includeItems) add("items")
            // Names are added in this fixed order whatever combination of flags is set.
            if (includeItemMedia) add("items.media-item")
            if (includeCoverItem) add("cover-item")
            if (includeItemCollaborators) add("collaborators")
        }

        // Parameters without a value are left out of the query
        return mapOf(
            "verification_code" to verificationCode,
            "viewAs" to viewAs?.getName(),
            "filter[roles]" to roles?.joinToString(",") { it.getName() },
            "filter[type]" to types?.joinToString(",") { it.getName() },
            "sort" to itemSort?.getName(),
            "page[collection-items][number]" to itemsPage?.toString(),
            "page[collection-items][size]" to itemsPerPage?.toString(),
            "include" to includeParams.joinToString(","),
            "fields[categories]" to categoryFields?.joinToString(","),
            "fields[collections]" to collectionFields?.joinToString(","),
            "fields[collection-items]" to collectionItemFields?.joinToString(","),
            "fields[media-items]" to collectionItemMediaFields?.joinToString(","),
            "fields[contributors]" to contributorFields?.joinToString(","),
            "fields[users]" to userFields?.joinToString(","),
            "fields[videos]" to videoFields?.joinToString(",")
        ).filterValues { it != null }.mapValues { it.value!! }
    }
}
