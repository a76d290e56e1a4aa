/*
 * Gson deserializer that turns the JSON array of included media into an IncludedMediaGsonModel
 * holding a map from item id to decoded item. For each element the type field is read first to get
 * the concrete item type, and Gson then decodes the whole element as that type.
 */
package com.miririx.api.studio.json.deserializers

import app.core.DebugLog
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.studio.enums.IncludedMediaType
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem
import java.lang.reflect.Type
import java.util.HashMap

internal class IncludedMediaGsonModelDeserializer : JsonDeserializer<IncludedMediaGsonModel> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IncludedMediaGsonModel {
        return IncludedMediaGsonModel(
            HashMap<String, IncludedMediaItem<*>>().apply {
                // asJsonArray sits outside the try, so input that is not an array still fails the
                // whole call.
                json.asJsonArray.forEach { includedElement ->
                    try {
                        val item = includedElement.asJsonObject
                        val type = context.deserialize<IncludedMediaType>(
                            item.get("type"),
                            IncludedMediaType::class.java
                        )
                        // Elements whose type has no objectType are dropped without being logged.
                        type.objectType?.let {
                            val element = context.deserialize<IncludedMediaItem<*>>(includedElement, it)
                            // A repeated id overwrites the earlier entry, so the last item with
                            // that id is kept.
                            put(element.id, element)
                        }
                    } catch (ex: Throwable) {
                        // A failing element is logged and skipped, so one bad item does not lose
                        // the rest of the array.
                        DebugLog.logMessage(3, "IncludedMediaGsonModelDeserializer", ex.message.toString())
                    }
                }
            }
        )
    }

    companion object
}
