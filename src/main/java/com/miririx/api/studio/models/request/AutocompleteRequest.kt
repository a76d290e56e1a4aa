/*
 * Holds autocomplete search parameters and flattens them into a string map for use as query
 * parameters.
 */
package com.miririx.api.studio.models.request

import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.enums.NamespaceEnum

data class AutocompleteRequest(
    val query: String,
    val language: String,
    val mediaType: MediaTypeEnum,
    val namespace: NamespaceEnum,
    val perPage: Int
) {

    /**
     * Enum values are turned into text with getName(), and perPage becomes its decimal text, so 20
     * is sent as "20" under page[size].
     */
    fun toQueryMap(): Map<String, String> {
        return mapOf(
            "q" to query,
            "language" to language,
            "media_type" to mediaType.getName(),
            "namespace" to namespace.getName(),
            "page[size]" to perPage.toString()
        )
    }

}
