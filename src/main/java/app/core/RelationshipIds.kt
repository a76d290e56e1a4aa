/*
 * Null-safe static readers: a null relationship, or null data, gives an empty list or a null id
 * instead of throwing.
 */
package app.core

import com.miririx.api.studio.models.RelationshipMediaModel

/**
 * The ids a JSON:API relationship points at; an absent relationship has none.
 */
object RelationshipIds {
    @JvmStatic
    fun getIds(relationship: RelationshipMediaModel.RelationshipListData?): List<String> =
        relationship?.getIds() ?: emptyList()

    @JvmStatic
    fun getId(relationship: RelationshipMediaModel.RelationshipSingleData?): String? =
        relationship?.data?.id
}
