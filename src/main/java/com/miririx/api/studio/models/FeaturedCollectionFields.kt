/*
 * Gson-mapped fields of a featured-collection CMS entry that point to its data and module entries
 * by CmsReference and reuse the card image type for the hero image.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class FeaturedCollectionFields (
    @SerializedName("featuredCollectionEntryTitle")
    var featuredCollectionEntryTitle: String? = null,
    @SerializedName("featuredCollectionData")
    var featuredCollectionData: CmsReference? = null,
    @SerializedName("collectionId")
    var collectionId: String? = null,
    @SerializedName("collectionDescription")
    var collectionDescription: String? = null,
    @SerializedName("collectionHeroImage")
    var collectionHeroImage: FeaturedCollectionCardImage? = null,
    @SerializedName("modules")
    var modules: List<CmsReference>? = null
): CmsEntryFields {
    /**
     * Reports the entry title to CmsEntryFields; it is null if absent.
     */
    override val title: String?
        get() = featuredCollectionEntryTitle
}
