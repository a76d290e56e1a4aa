/*
 * Ties each JSON:API type string to the model class its resources are read into. For each constant
 * it builds a Gson type of IncludedMediaItem around that model, so a Gson call can be given the
 * full generic type.
 */
package com.miririx.api.studio.enums

import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.miririx.api.studio.models.Category
import com.miririx.api.studio.models.CmsEntryMedia
import com.miririx.api.studio.models.Collection
import com.miririx.api.studio.models.CollectionItem
import com.miririx.api.studio.models.ContentDirectorsChoice
import com.miririx.api.studio.models.ContentEligibility
import com.miririx.api.studio.models.ContentEligibilitySubscription
import com.miririx.api.studio.models.Contributor
import com.miririx.api.studio.models.HoldingItem
import com.miririx.api.studio.models.Image
import com.miririx.api.studio.models.IncludedMediaItem
import com.miririx.api.studio.models.License
import com.miririx.api.studio.models.MyCollection
import com.miririx.api.studio.models.Order
import com.miririx.api.studio.models.Product
import com.miririx.api.studio.models.Subscription
import com.miririx.api.studio.models.Video
import com.miririx.common.interfaces.NamedEnum
import java.lang.reflect.Type

/**
 * The "type" of a JSON:API resource in the studio API's documents, with the model its attributes
 * are read into (objectType is IncludedMediaItem of that model).
 */
enum class IncludedMediaType(private val displayName: String, model: Class<*>) : NamedEnum {
    /**
     * Each SerializedName matches its constructor text; Gson reads and writes the first, and
     * getName returns the second.
     */
    @SerializedName("images")
    IMAGES("images", Image::class.java),

    @SerializedName("videos")
    VIDEOS("videos", Video::class.java),

    @SerializedName("categories")
    CATEGORIES("categories", Category::class.java),

    @SerializedName("contributors")
    CONTRIBUTORS("contributors", Contributor::class.java),

    @SerializedName("collections")
    COLLECTIONS("collections", Collection::class.java),

    @SerializedName("collection-items")
    COLLECTION_ITEMS("collection-items", CollectionItem::class.java),

    @SerializedName("content-directors-choices")
    CONTENT_DIRECTORS_CHOICES("content-directors-choices", ContentDirectorsChoice::class.java),

    /**
     * The JSON type here is the singular "cms-entry" while the constant's name is plural; the
     * string, not the constant's name, is what is matched.
     */
    @SerializedName("cms-entry")
    CMS_ENTRIES("cms-entry", CmsEntryMedia::class.java),

    @SerializedName("eligibilities")
    ELIGIBILITIES("eligibilities", ContentEligibility::class.java),

    @SerializedName("eligibility-subscriptions")
    ELIGIBILITY_SUBSCRIPTIONS("eligibility-subscriptions", ContentEligibilitySubscription::class.java),

    @SerializedName("licenses")
    LICENSES("licenses", License::class.java),

    @SerializedName("subscriptions")
    SUBSCRIPTIONS("subscriptions", Subscription::class.java),

    @SerializedName("products")
    PRODUCTS("products", Product::class.java),

    @SerializedName("orders")
    ORDERS("orders", Order::class.java),

    /**
     * Folders are read into MyCollection, so a constant's name need not match its model's.
     */
    @SerializedName("folders")
    FOLDERS("folders", MyCollection::class.java),

    @SerializedName("holdings")
    HOLDINGS("holdings", HoldingItem::class.java);

    /**
     * Computed once per constant when the enum loads; for IMAGES this is the type
     * IncludedMediaItem<Image>. model is only a constructor parameter, so this type is the only
     * place it is kept.
     */
    val objectType: Type? = TypeToken.getParameterized(IncludedMediaItem::class.java, model).type

    /**
     * Gives the JSON string, unlike the built-in name, which gives the constant's identifier.
     */
    override fun getName(): String = displayName
}
