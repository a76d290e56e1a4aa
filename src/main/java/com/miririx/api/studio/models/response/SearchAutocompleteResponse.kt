/*
 * Holds autocomplete suggestions that Gson reads from the "autocompletions" array inside the meta
 * object.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName

class SearchAutocompleteResponse(@SerializedName("meta") val meta: Meta) {

    /**
     * Unlike recent searches, this list is returned as sent, with no filtering, deduplication or
     * sorting.
     */
    val autocompletionList: List<Autocompletion>
        get() = meta.autocompletionList

    data class Meta(@SerializedName("autocompletions") val autocompletionList: List<Autocompletion>)

    data class Autocompletion(
        @SerializedName("type") var type: String,
        @SerializedName("pattern") var pattern: String,
        @SerializedName("probability") var probability: Double,
    )
}
