/*
 * Lets Gson decode the abstract Media by choosing a concrete subclass from the JSON.
 */
package com.miririx.api.contributor.gson.deserializers

import app.core.Media
import app.core.MediaWithReasons
import app.core.MediaWithoutReasons
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class MediaDeserializer : JsonDeserializer<Media> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Media {

        // Key presence alone decides, so even a null reasons value picks MediaWithReasons, and an
        // element that is not an object makes asJsonObject throw.
        if (json.asJsonObject.has("reasons")) {
            return context.deserialize<MediaWithReasons>(json, MediaWithReasons::class.java)
        }

        return context.deserialize(json, MediaWithoutReasons::class.java)
    }
}
