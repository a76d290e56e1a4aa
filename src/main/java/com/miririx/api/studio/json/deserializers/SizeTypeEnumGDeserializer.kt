/*
 * Gson deserializer that maps a JSON string to a SizeTypeEnum by trying the image size names and
 * then the video ones.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.studio.enums.ImageSizeTypeEnum
import com.miririx.api.studio.enums.VideoSizeTypeEnum
import com.miririx.api.studio.interfaces.SizeTypeEnum
import java.lang.reflect.Type

class SizeTypeEnumGDeserializer : JsonDeserializer<SizeTypeEnum?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SizeTypeEnum? {
        val name = json.asString
        // A name that matches in both enums gives the image constant; when neither lookup returns
        // a value the result is null.
        return listOf(
            ImageSizeTypeEnum.fromName(name),
            VideoSizeTypeEnum.fromName(name)
        ).filterNotNull().firstOrNull()
    }
}
