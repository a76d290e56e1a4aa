package com.miririx.api.studio.models

import app.core.JsonKey

/**
 * Every field is optional; modules and featuredCollectionData are held as CmsReference values.
 */
data class FeaturedCollectionFields (
    @JsonKey("featuredCollectionEntryTitle")
    var featuredCollectionEntryTitle: String? = null,
    @JsonKey("featuredCollectionData")
    var featuredCollectionData: CmsReference? = null,
    @JsonKey("collectionId")
    var collectionId: String? = null,
    @JsonKey("collectionDescription")
    var collectionDescription: String? = null,
    @JsonKey("collectionHeroImage")
    var collectionHeroImage: FeaturedCollectionCardImage? = null,
    @JsonKey("modules")
    var modules: List<CmsReference>? = null
): CmsEntryFields {
    /**
     * Uses the entry title, not collectionDescription.
     */
    override val title: String?
        get() = featuredCollectionEntryTitle
}
