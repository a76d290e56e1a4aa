/*
 * CMS entry fields for a carousel, chosen by CmsEntryFieldsDeserializer when carouselEntryTitle is
 * present.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class CarouselFields(
    @SerializedName("carouselEntryTitle")
    var carouselEntryTitle: String? = null,
    @SerializedName("carouselTitle")
    var carouselTitle: String? = null,
    @SerializedName("carouselItems")
    var carouselItems: List<CmsReference>? = null
) : CmsEntryFields {
    /**
     * The title comes from the entry title, not from carouselTitle.
     */
    override val title: String?
        get() = carouselEntryTitle
}
