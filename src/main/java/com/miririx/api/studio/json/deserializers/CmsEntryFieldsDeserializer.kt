/*
 * Gson deserializer that picks the concrete CmsEntryFields model for an entry by checking which
 * entry-title key its JSON object holds. It then hands the same JSON back to Gson to decode as
 * that concrete class. An object with none of the known title keys decodes to null.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.miririx.api.studio.models.CarouselFields
import com.miririx.api.studio.models.CmsEntryFields
import com.miririx.api.studio.models.FeaturedCollectionCardFields
import com.miririx.api.studio.models.FeaturedCollectionFields
import com.miririx.api.studio.models.FetchComponentsContainerFields
import com.miririx.api.studio.models.ImageLinksFields
import java.lang.reflect.Type

/**
 * Determines concrete [CmsEntryFields] type acoording to json fields
 */
class CmsEntryFieldsDeserializer : JsonDeserializer<CmsEntryFields?> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CmsEntryFields? {
        // asJsonObject throws IllegalStateException when the entry is not a JSON object.
        val obj = json.asJsonObject
        val type = resolveFieldsType(obj) ?: return null
        // The concrete class, not the interface, is passed, so Gson uses that class's own adapter.
        return context.deserialize(json, type)
    }

    /**
     * Keys are tested in the listed order, so an object holding both imageLinksTitle and
     * carouselEntryTitle resolves to ImageLinksFields.
     */
    fun resolveFieldsType(json: JsonObject): Type? {
        val elements = json.keySet()
        return when {
            elements.contains("imageLinksTitle") -> ImageLinksFields::class.java
            elements.contains("carouselEntryTitle") -> CarouselFields::class.java
            elements.contains("featuredCollectionCardEntryTitle") -> FeaturedCollectionCardFields::class.java
            elements.contains("featuredCollectionEntryTitle") -> FeaturedCollectionFields::class.java
            elements.contains("fetchComponentsContainerEntryTitle") -> {
                FetchComponentsContainerFields::class.java
            }
            else -> null
        }
    }

}
