/*
 * Builds the Gson used for the studio API's JSON. It registers a deserializer or adapter for each
 * JSON:API model, the interface-typed enums, CMS fields, Boolean and Date, then adds one exclusion
 * strategy. Each call to create() builds a new, separate instance from a fresh GsonBuilder, so
 * callers that want one shared Gson must keep it themselves.
 */
package com.miririx.api.studio.json

import app.core.JsonSkip
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.miririx.api.studio.interfaces.FileTypeEnum
import com.miririx.api.studio.interfaces.SizeFormatTypeEnum
import com.miririx.api.studio.interfaces.SizeTypeEnum
import com.miririx.api.studio.json.deserializers.BooleanTypeAdapter
import com.miririx.api.studio.json.deserializers.CmsEntryFieldsDeserializer
import com.miririx.api.studio.json.deserializers.FileTypeEnumGDeserializer
import com.miririx.api.studio.json.deserializers.IncludedMediaDeserializer
import com.miririx.api.studio.json.deserializers.IncludedMediaGsonModelDeserializer
import com.miririx.api.studio.json.deserializers.MediaItemDeserializer
import com.miririx.api.studio.json.deserializers.SizeFormatTypeEnumGDeserializer
import com.miririx.api.studio.json.deserializers.SizeTypeEnumGDeserializer
import com.miririx.api.studio.models.CmsEntryFields
import com.miririx.api.studio.models.IncludedMediaGsonModel
import com.miririx.api.studio.models.IncludedMediaItem
import com.miririx.api.studio.models.RelationshipMediaModel
import com.miririx.common.gson.adapters.ISO8601DateAdapter
import java.util.Date

/**
 * The Gson the app reads and writes the APIs' JSON with: JSON:API documents (included items
 * keyed by id, each item's attributes read as the model its type names), the interface-typed
 * enums, CMS fields, ISO 8601 dates and lenient booleans; fields marked JsonSkip are left out.
 */
object StudioGson {
    @JvmStatic
    fun create(): Gson = GsonBuilder()
        .registerTypeAdapter(IncludedMediaGsonModel::class.java, IncludedMediaGsonModelDeserializer())
        .registerTypeHierarchyAdapter(IncludedMediaItem::class.java, IncludedMediaDeserializer())
        .registerTypeAdapter(RelationshipMediaModel.RelationshipSingleData::class.java, MediaItemDeserializer())
        .registerTypeAdapter(SizeTypeEnum::class.java, SizeTypeEnumGDeserializer())
        .registerTypeAdapter(SizeFormatTypeEnum::class.java, SizeFormatTypeEnumGDeserializer())
        .registerTypeAdapter(FileTypeEnum::class.java, FileTypeEnumGDeserializer())
        .registerTypeAdapter(CmsEntryFields::class.java, CmsEntryFieldsDeserializer())
        .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
        .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
        .registerTypeAdapter(Date::class.java, ISO8601DateAdapter())
        .setExclusionStrategies(object : ExclusionStrategy {
            // The one strategy given to setExclusionStrategies applies to both serialization and
            // deserialization, so a JsonSkip field is neither written nor read.
            override fun shouldSkipField(field: FieldAttributes) = field.getAnnotation(JsonSkip::class.java) != null

            // No class is ever skipped as a whole; exclusion works only field by field.
            override fun shouldSkipClass(clazz: Class<*>) = false
        })
        .create()
}
