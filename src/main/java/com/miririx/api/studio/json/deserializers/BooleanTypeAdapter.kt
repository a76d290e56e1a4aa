/*
 * Gson deserializer that reads a boolean leniently from a JSON boolean, a string or a number.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

internal class BooleanTypeAdapter : JsonDeserializer<Boolean?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Boolean? {
        // The cast accepts only JSON primitives; an object or array element throws
        // ClassCastException here.
        val primitive = json as JsonPrimitive
        return if (primitive.isBoolean) {
            primitive.asBoolean
        } else if (primitive.isString) {
            primitive.asString.let {
                when {
                    // Case is ignored, so "TRUE" gives true, while any other text such as "yes"
                    // gives false.
                    it.equals("true", ignoreCase = true) -> true
                    it.equals("false", ignoreCase = true) -> false
                    else -> false
                }
            }
        } else {
            // Numbers are true only when asInt gives exactly 1, so 0 and 2 are both false.
            primitive.asInt == 1
        }
    }

}
