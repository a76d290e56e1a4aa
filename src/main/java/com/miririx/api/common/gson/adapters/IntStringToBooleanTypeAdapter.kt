/*
 * Gson adapter that maps booleans to and from 1/0 values.
 */
package com.miririx.api.common.gson.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class IntStringToBooleanTypeAdapter : JsonDeserializer<Boolean>, JsonSerializer<Boolean> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?, context: JsonDeserializationContext?
    ): Boolean {
        // Reads the element as an integer, so "1" or 1 gives true. Any other number, such as 2,
        // gives false, and a null element also gives false.
        return json != null && json.asInt == 1
    }

    override fun serialize(
        src: Boolean?,
        typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement {
        // Writes a string, not a number. Both null and false become "0".
        return JsonPrimitive(if (src == true) "1" else "0")
    }
}
