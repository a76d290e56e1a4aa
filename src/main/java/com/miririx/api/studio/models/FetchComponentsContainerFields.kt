package com.miririx.api.studio.models

import app.core.JsonField

data class FetchComponentsContainerFields(
        @JsonField("fetchComponentsContainerEntryTitle")
        var fetchComponentsContainerEntryTitle: String? = null,
        @JsonField("slug")
        var slug: String? = null,
        @JsonField("modules")
        var modules: List<CmsReference>? = null,
) : CmsEntryFields {

    /**
     * Exposes the entry-specific title under the shared CmsEntryFields name; null when that field
     * is null.
     */
    override val title: String?
        get() = fetchComponentsContainerEntryTitle
}
