package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.interfaces.Media
import com.miririx.api.studio.models.IncludedMediaItem
import com.miririx.api.studio.models.RelationshipMediaModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Resolves a JsonElement of the response and returns the corresponding kotlin class
 * @property type: Type the type of the media model
 * @property id: String the media id
 * @property attributes: Model with all the media attributes
 * @property relationships: RelationshipMediaModel of the media
 */
internal class IncludedMediaDeserializer : JsonDeserializer<IncludedMediaItem<*>> {
    override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
    ): IncludedMediaItem<*> {
        val item = json.asJsonObject

        // The type value is decoded through the context, so any adapter registered for
        // IncludedMediaType applies.
        val type = context.deserialize<IncludedMediaType>(
            item.get("type"),
            IncludedMediaType::class.java
        )
        // id and attributes must be present. A missing key makes get return null, and the call
        // then throws.
        val id = item.get("id").asString
        val attributes = item.get("attributes").asJsonObject
        // relationships is optional. A null here is passed on and decodes to null.
        val relationships = item.get("relationships")?.asJsonObject
        // The attributes class comes from the requested generic argument. For example,
        // IncludedMediaItem<X> decodes attributes as X, and a raw type fails this cast. Asked for
        // Media, the attributes are read as the model the item's type names (an image or a video).
        val requested = (typeOfT as ParameterizedType).actualTypeArguments[0]
        val attrType = if (requested == Media::class.java) (type.objectType as ParameterizedType).actualTypeArguments[0] else requested
        return IncludedMediaItem(
            id,
            type,
            context.deserialize(attributes, attrType),
            context.deserialize(relationships, RelationshipMediaModel::class.java)
        )
    }

    companion object
}
