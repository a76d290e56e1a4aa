/*
 * Each adapter casts the parsed item to its model and returns null when that item is null. It then
 * looks up related resources by the ids in the item's relationships and sets them on the model,
 * through IncludedMediaGsonModel's getItemById and getItemsByIds. A single relation whose id finds
 * nothing leaves that field as parsed, while list relations are always reassigned to whatever the
 * lookup returns. Media relations can name either an image or a video, so includedMedia picks the
 * model class from the included item's declared type.
 */
package app.core

import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.interfaces.Media
import com.miririx.api.studio.models.Category
import com.miririx.api.studio.models.Collection
import com.miririx.api.studio.models.CollectionItem
import com.miririx.api.studio.models.ContentDirectorsChoice
import com.miririx.api.studio.models.ContentEligibility
import com.miririx.api.studio.models.ContentEligibilitySubscription
import com.miririx.api.studio.models.Contributor
import com.miririx.api.studio.models.HoldingItem
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem
import com.miririx.api.studio.models.License
import com.miririx.api.studio.models.Product
import com.miririx.api.studio.models.Subscription
import com.miririx.api.studio.models.Video

/*
 * The adapters ItemAdapterRegistry names: each builds one model of a JSON:API document from its
 * attributes and fills the related models from the document's included items.
 */

/** The included image or video with that id, as its type says. */
private fun includedMedia(included: IncludedMediaGsonModel, id: String?): Media? =
    when (included.includedMediaItems[id]?.type) {
        // An id with no included item, or an included item of any other type, gives null, so
        // callers leave their media field unset.
        IncludedMediaType.VIDEOS -> included.getItemById<Video>(id)
        IncludedMediaType.IMAGES -> included.getItemById<Image>(id)
        else -> null
    }

class ImageItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        // With as Image?, a null item ends the method with null; a non-null item of another class
        // throws ClassCastException instead.
        val image = item.item as Image? ?: return null
        // The contributor is set only when it is found, so a missing one keeps whatever the parsed
        // image already had.
        included.getItemById<Contributor>(item.getContributorId())?.let { image.contributor = it }
        // toMutableList gives the image its own list copy of each lookup result.
        image.categories = included.getItemsByIds<Category>(item.getCategoriesIds()).toMutableList()
        image.visuallySimilar = included.getItemsByIds<Image>(item.getVisualSimilarIds()).toMutableList()
        image.sameModel = included.getItemsByIds<Image>(item.getSameModelIds()).toMutableList()
        return image
    }
}

class VideoItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        // Unlike images, videos also get related videos, and the looked-up lists are assigned as
        // returned, without a copy.
        val video = item.item as Video? ?: return null
        included.getItemById<Contributor>(item.getContributorId())?.let { video.contributor = it }
        video.categories = included.getItemsByIds<Category>(item.getCategoriesIds())
        video.visuallySimilar = included.getItemsByIds<Video>(item.getVisualSimilarIds())
        video.related = included.getItemsByIds<Video>(item.getRelatedModelIds())
        video.sameModel = included.getItemsByIds<Video>(item.getSameModelIds())
        return video
    }
}

class CollectionItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val collection = item.item as Collection? ?: return null
        // Without an included cover item, coverItem stays as parsed and no media lookup is made.
        included.getItemById<CollectionItem>(item.getCoverItemId())?.let { cover ->
            // The cover's media item is the image or video its own media-item link names.
            includedMedia(included, included.includedMediaItems[item.getCoverItemId()]?.getMediaItemId())?.let { cover.mediaItem = it }
            collection.coverItem = cover
        }
        return collection
    }
}

class DirectorsChoiceItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val choice = item.item as ContentDirectorsChoice? ?: return null
        // Set only when the id finds an included Collection.
        included.getItemById<Collection>(item.getCollectionItemId())?.let { choice.collection = it }
        return choice
    }
}

class EligibilitySubscriptionItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val subscription = item.item as ContentEligibilitySubscription? ?: return null
        // A product id that finds nothing leaves product as parsed.
        included.getItemById<Product>(item.getProductId())?.let { subscription.product = it }
        return subscription
    }
}

class EligibilityItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val eligibility = item.item as ContentEligibility? ?: return null
        // Both lists are replaced even when none of the ids match.
        eligibility.subscriptions = included.getItemsByIds<ContentEligibilitySubscription>(item.getSubscriptionIds())
        eligibility.licenses = included.getItemsByIds<License>(item.getLicensesIds())
        return eligibility
    }
}

class LicenseItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val license = item.item as License? ?: return null
        included.getItemById<Product>(item.getProductId())?.let { license.product = it }
        // The licensed media may be an image or a video; includedMedia decides which by the
        // included item's type.
        includedMedia(included, item.getMediaItemId())?.let { license.mediaItem = it }
        return license
    }
}

class SubscriptionItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val subscription = item.item as Subscription? ?: return null
        included.getItemById<Product>(item.getProductId())?.let { subscription.product = it }
        return subscription
    }
}

class HoldingItemAdapter : ItemAdapterRegistry() {
    override fun createView(item: IncludedMediaItem<*>, included: IncludedMediaGsonModel): Identifiable? {
        val holding = item.item as HoldingItem? ?: return null
        // Same media lookup as for licences; with no match, mediaItem stays as parsed.
        includedMedia(included, item.getMediaItemId())?.let { holding.mediaItem = it }
        return holding
    }
}
