/*
 * Maps the named relationship links of a media record from JSON, and any absent key leaves its
 * property null. A link holds either one item or a list of items, and the nested wrappers reduce
 * their data to plain ids.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class RelationshipMediaModel(
    @SerializedName("visually-similar")
    val visualSimilar: RelationshipListData? = null,

    @SerializedName("same-model")
    val sameModel: RelationshipListData? = null,

    @SerializedName("contributor")
    val contributor: RelationshipSingleData? = null,

    @SerializedName("categories")
    val categories: RelationshipListData? = null,

    @SerializedName("related")
    val relatedModels: RelationshipListData? = null,

    @SerializedName("licenses")
    val licenses: RelationshipListData? = null,

    @SerializedName("subscriptions")
    val subscriptions: RelationshipListData? = null,

    @SerializedName("product")
    val product: RelationshipSingleData? = null,

    @SerializedName("media-item")
    val mediaItem: RelationshipSingleData? = null,

    @SerializedName("cover-item")
    val coverItem: RelationshipSingleData? = null,

    @SerializedName("collection")
    val collection: RelationshipSingleData? = null
) {
    data class RelationshipSingleData(
        @SerializedName("data")
        val data: RelationshipItem?
    ) {
        /**
         * Yields the empty string when data is null, so a missing link and an empty id look alike.
         */
        fun getId(): String {
            return data?.id ?: ""
        }
    }

    data class RelationshipListData(
        @SerializedName("data")
        val data: List<RelationshipItem>?
    ) {
        /**
         * Null data gives an empty list; otherwise one id per item, in order.
         */
        fun getIds(): List<String> {
            return data?.map { it.id } ?: emptyList()
        }
    }
}
