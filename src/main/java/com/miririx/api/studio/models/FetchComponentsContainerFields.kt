/*
 * Gson-deserialized CMS entry fields: a slug, an entry title and references to the entry's
 * modules.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class FetchComponentsContainerFields(
        @SerializedName("fetchComponentsContainerEntryTitle")
        var fetchComponentsContainerEntryTitle: String? = null,
        @SerializedName("slug")
        var slug: String? = null,
        @SerializedName("modules")
        var modules: List<CmsReference>? = null,
) : CmsEntryFields {

    /**
     * Meets the shared CmsEntryFields title by returning the entry-specific title field.
     */
    override val title: String?
        get() = fetchComponentsContainerEntryTitle
}
