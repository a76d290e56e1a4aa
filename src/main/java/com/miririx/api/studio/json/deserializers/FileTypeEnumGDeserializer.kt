/*
 * Gson deserializer that maps a JSON string to a FileTypeEnum by trying the image file-type names
 * and then the video ones.
 */
package com.miririx.api.studio.json.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.miririx.api.studio.enums.ImageFileTypeEnum
import com.miririx.api.studio.enums.VideoFileTypeEnum
import com.miririx.api.studio.interfaces.FileTypeEnum
import java.lang.reflect.Type

class FileTypeEnumGDeserializer : JsonDeserializer<FileTypeEnum?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FileTypeEnum? {
        val name = json.asString
        // Both lookups run; when a name matches in both enums the image constant wins, and when
        // neither returns a value the result is null.
        return listOf(
            ImageFileTypeEnum.fromName(name),
            VideoFileTypeEnum.fromName(name)
        ).filterNotNull().firstOrNull()
    }
}
