/*
 * Gson-mapped fields of a CMS card entry that derive the card image's URL and size and check that
 * size against a limit.
 */
package com.miririx.api.studio.models

import com.miririx.common.models.Size
import com.google.gson.annotations.SerializedName

data class FeaturedCollectionCardFields (
    @SerializedName("featuredCollectionCardEntryTitle")
    var featuredCollectionCardEntryTitle: String? = null,
    @SerializedName("featuredCollectionId")
    var featuredCollectionId: String? = null,
    @SerializedName("featuredCollectionTitle")
    var featuredCollectionTitle: String? = null,
    @SerializedName("featuredCollectionCardImage")
    var featuredCollectionCardImage: FeaturedCollectionCardImage? = null
): CmsEntryFields {

    /**
     * Null when there is no image or the image has no URL.
     */
    val imageUrl: String?
        get() = featuredCollectionCardImage?.url
    /**
     * True when both the width and the height of the image are below [MAX_IMAGE_SIZE].
     */
    val hasCorrectSize: Boolean
        get() = imageSize.width < MAX_IMAGE_SIZE && imageSize.height < MAX_IMAGE_SIZE

    /**
     * Falls back to 0 by 0 when the image or its details are absent, which passes hasCorrectSize.
     */
    val imageSize: Size
        get() = featuredCollectionCardImage?.details?.image ?: Size(0, 0)

    override val title: String?
        get() = featuredCollectionCardEntryTitle

    companion object {
        /**
         * Exclusive bound: an image of 9000 by 100 fails, while 8023 by 8023 passes.
         */
        const val MAX_IMAGE_SIZE: Int = 8024
    }
}
