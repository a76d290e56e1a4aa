/*
 * Holds contributor name suggestions read from meta.autocompletions, each with an id, a name and
 * an approved flag kept as a string.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName

data class ContributorAutocompleteResponse(@SerializedName("meta") val meta: Meta) {

    data class Meta(
        @SerializedName("autocompletions") val autocompletionList: List<Autocompletion>
    )

    data class Autocompletion(
        @SerializedName("id")
        var id: String,
        @SerializedName("approved")
        var approved: String,
        @SerializedName("name")
        var name: String
    )

}
