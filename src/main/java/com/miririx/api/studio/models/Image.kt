package com.miririx.api.studio.models

import app.core.Json
import app.core.Model
import com.miririx.api.studio.enums.ImageTypeEnum
import com.miririx.api.studio.enums.MediaStatusEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor. Fields left unset
 * are null, except aspect (0f), the three flags (false) and channels (empty list). Because
 * visuallySimilar and sameModel hold nested Images, equality checks also compare those lists.
 */
data class Image(
    @Json("id") override var id: String? = null,

    @Json("alt") var alt: String? = null,

    @Json("title") var title: String? = null,

    @Json("image_type") var imageType: ImageTypeEnum? = null,

    @Json("description") var description: String? = null,

    @Json("aspect") var aspect: Float = 0f,

    @Json("keywords") var keywords: MutableList<String>? = null,

    @Json("has_property_release") var hasPropertyRelease: Boolean = false,

    @Json("has_model_release") var hasModelRelease: Boolean = false,

    @Json("is_editorial") var isEditorial: Boolean = false,

    @Json("releases") var releases: MutableList<String>? = null,

    @Json("src") var src: String? = null,

    @Json("status") var status: MediaStatusEnum? = null,

    @Json("link") var link: String? = null,

    @Json("width") var width: Int? = null,

    @Json("height") var height: Int? = null,

    @Json("displays") var displays: ImageSizes? = null,

    @Json("sizes") var sizes: ImageAssets? = null,

    @Json("contributor") var contributor: Contributor? = null,

    @Json("categories") var categories: MutableList<Category>? = null,

    @Json("visually-similar") var visuallySimilar: MutableList<Image>? = null,

    @Json("same-model") var sameModel: MutableList<Image>? = null,

    @Json("channels") var channels: List<String> = emptyList()

) : Media, Model {

    /**
     * Declared in the body rather than the constructor, so this property is always IMAGE and is
     * left out of the data class's equals, hashCode, copy and toString.
     */
    @Json("type")
    override val type: MediaTypeEnum = MediaTypeEnum.IMAGE
}
