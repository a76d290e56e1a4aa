/*
 * Gson deserializer that maps a JSON string to a SizeFormatTypeEnum by trying the image
 * size-format names and then the video ones.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.studio.enums.ImageSizeFormatTypeEnum
import com.miririx.api.studio.enums.VideoSizeFormatTypeEnum
import com.miririx.api.studio.interfaces.SizeFormatTypeEnum
import java.lang.reflect.Type

class SizeFormatTypeEnumGDeserializer : JsonDeserializer<SizeFormatTypeEnum?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SizeFormatTypeEnum? {
        val name = json.asString
        // Both lookups run; a name that matches in both enums gives the image constant, and when
        // neither returns a value the result is null.
        return listOf(
            ImageSizeFormatTypeEnum.fromName(name),
            VideoSizeFormatTypeEnum.fromName(name)
        ).filterNotNull().firstOrNull()
    }
}
