/*
 * Models one included media record read by Gson: an id, a type, typed attributes and relationship
 * links. Reading item copies the record id into the attributes before returning them, because in
 * the JSON the id sits outside the attributes. Each relationship getter reads from an empty
 * RelationshipMediaModel when relationships is null and passes the link to RelationshipIds for one
 * id or a list of ids. Equality and hash use id, type and attributes, but not relationships.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import app.core.RelationshipIds
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.IncludedMediaType

class IncludedMediaItem<AttributeType : Identifiable?> constructor(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("type")
    val type: IncludedMediaType? = null,
    @SerializedName("attributes")
    val attributes: AttributeType? = null,
    @SerializedName("relationships")
    val relationships: RelationshipMediaModel? = null

) {
    /**
     * Builds a new empty model on each call when relationships is null, so the getters need no
     * null checks; nothing is cached.
     */
    private fun getSafeRelationships(): RelationshipMediaModel = relationships ?: RelationshipMediaModel()

    val item: AttributeType?
        get() {
            // Writes into the attributes object on every read, so it is changed in place; with
            // null attributes nothing is set and null is returned.
            attributes?.id = id
            return attributes
        }

    fun getCategoriesIds(): List<String> {
        return RelationshipIds.getIds(getSafeRelationships().categories)
    }

    fun getCollectionItemId(): String? {
        return RelationshipIds.getId(getSafeRelationships().collection)
    }

    fun getContributorId(): String? {
        return RelationshipIds.getId(getSafeRelationships().contributor)
    }

    fun getCoverItemId(): String? {
        return RelationshipIds.getId(getSafeRelationships().coverItem)
    }

    fun getLicensesIds(): List<String> {
        return RelationshipIds.getIds(getSafeRelationships().licenses)
    }

    fun getMediaItemId(): String? {
        return RelationshipIds.getId(getSafeRelationships().mediaItem)
    }

    fun getProductId(): String? {
        return RelationshipIds.getId(getSafeRelationships().product)
    }

    fun getRelatedModelIds(): List<String> {
        return RelationshipIds.getIds(getSafeRelationships().relatedModels)
    }

    fun getSameModelIds(): List<String> {
        return RelationshipIds.getIds(getSafeRelationships().sameModel)
    }

    fun getSubscriptionIds(): List<String> {
        return RelationshipIds.getIds(getSafeRelationships().subscriptions)
    }

    fun getVisualSimilarIds(): List<String> {
        return RelationshipIds.getIds(getSafeRelationships().visualSimilar)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is IncludedMediaItem<*>) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        return result
    }

    /**
     * Gives the id, a dash and the type name, printed as null when type is null, followed by a
     * closing brace.
     */
    override fun toString(): String = id + " - " + (type?.getName()) + "}"
}
