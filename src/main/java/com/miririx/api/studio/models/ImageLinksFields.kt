/*
 * Holds the fields of a CMS entry for a set of image links, each mapped by Gson under its own
 * property name.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class ImageLinksFields(
    @field:SerializedName("imageLinksEntryTitle") var imageLinksEntryTitle: String? = null,
    @field:SerializedName("imageLinksTitle") var imageLinksTitle: String? = null,
    @field:SerializedName("imageLinksLayout") var imageLinksLayout: String? = null,
    @field:SerializedName("imageLinksthemeMode") var imageLinksthemeMode: String? = null,
    @field:SerializedName("imageLinksItems") var imageLinksItems: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * The title required by CmsEntryFields comes from imageLinksTitle, not imageLinksEntryTitle.
     */
    override val title: String?
        get() = imageLinksTitle
}
