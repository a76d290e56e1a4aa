package com.miririx.api.studio.models

import app.core.CmsField

/**
 * Each property is bound to the CMS key named in its CmsField annotation, so the key strings must
 * match the entry exactly.
 */
data class ImageLinksFields(
    @field:CmsField("imageLinksEntryTitle") var imageLinksEntryTitle: String? = null,
    @field:CmsField("imageLinksTitle") var imageLinksTitle: String? = null,
    @field:CmsField("imageLinksLayout") var imageLinksLayout: String? = null,
    @field:CmsField("imageLinksthemeMode") var imageLinksthemeMode: String? = null,
    @field:CmsField("imageLinksItems") var imageLinksItems: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * The title is taken from imageLinksTitle, not imageLinksEntryTitle.
     */
    override val title: String?
        get() = imageLinksTitle
}
