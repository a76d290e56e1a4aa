package com.miririx.api.studio.models.response

import app.core.JsonKey

class SearchAutocompleteResponse(@JsonKey("meta") val meta: Meta) {

    /**
     * Returns the server list unchanged, with no filtering, deduplication or sorting by
     * probability.
     */
    val autocompletionList: List<Autocompletion>
        get() = meta.autocompletionList

    data class Meta(@JsonKey("autocompletions") val autocompletionList: List<Autocompletion>)

    data class Autocompletion(
        @JsonKey("type") var type: String,
        @JsonKey("pattern") var pattern: String,
        @JsonKey("probability") var probability: Double,
    )
}
