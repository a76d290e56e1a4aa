/*
 * Gson deserializer that builds a RelationshipSingleData from a relationship object by decoding
 * its data member as a RelationshipItem.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.studio.models.RelationshipItem
import com.miririx.api.studio.models.RelationshipMediaModel
import java.lang.reflect.Type

internal class MediaItemDeserializer: JsonDeserializer<RelationshipMediaModel.RelationshipSingleData> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RelationshipMediaModel.RelationshipSingleData {
        // Input that is not an object, or whose data member is missing, JSON null or not an object
        // (for example an array), yields RelationshipSingleData with null data instead of
        // throwing.
        val data: RelationshipItem? = if (json.isJsonObject) {
            val obj = json.asJsonObject.get("data")
            if (obj != null && obj.isJsonObject) {
                context.deserialize(obj.asJsonObject, RelationshipItem::class.java)
            } else {
                null
            }
        } else {
            null
        }
        return RelationshipMediaModel.RelationshipSingleData(data)
    }
}
