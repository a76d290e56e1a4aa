/*
 * A RefreshTask that loads one CMS entry by slug and keeps the entries whose fields are
 * featured-collection cards. Each card becomes a lightbox Collection with the card's id, title and
 * image. Each card then costs one more collection request, made one after another, only to count
 * that collection's Image items.
 */
package app.core

import com.miririx.api.studio.constants.ApiConstants
import com.miririx.api.studio.enums.ContentTypeEnum
import com.miririx.api.studio.models.FeaturedCollectionCardFields
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.request.CmsEntryGetRequest
import com.miririx.api.studio.models.request.CollectionGetRequest
import com.miririx.ui.enums.CollectionTypeEnum
import com.miririx.ui.models.Collection
import com.miririx.ui.models.CoverItem

/**
 * The featured image collections: the cards of the CMS entry the app's image slug names, each the
 * collection it links, with the card's title and image and the collection's item count.
 */
class FeaturedImageCollectionsViewModel(private val studioDataSource: StudioDataSource) : RefreshTask() {

    /**
     * Entries with any other kind of fields are dropped by the safe cast, so there can be fewer
     * collections than entry items. For example, five items with one non-card give four
     * collections.
     */
    override suspend fun loadItems(): List<Any> = studioDataSource.getCmsEntry(
        CmsEntryGetRequest(
            ContentTypeEnum.FEATURED_COLLECTION,
            ApiConstants.PARAM_VALUE_SLUG,
            ApiConstants.PARAM_VALUE_MOBILE_APP_FEATURED_COLLECTIONS_IMAGE
        )
    ).items.mapNotNull { it.fields as? FeaturedCollectionCardFields }.map { card ->
        Collection(
            id = card.featuredCollectionId,
            collectionType = CollectionTypeEnum.LIGHTBOX,
            name = card.featuredCollectionTitle,
            coverItem = CoverItem(card.imageUrl),
            // A card gives no count: the collection's images are counted.
            totalItemCount = studioDataSource.getCollectionById(
                CollectionGetRequest(card.featuredCollectionId.orEmpty(), includeItems = true, includeItemMedia = true)
            ).items.filterIsInstance<Image>().size
        )
    }
}
