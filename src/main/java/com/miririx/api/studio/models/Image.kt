/*
 * Holds an image media record that Gson maps to and from JSON by the keys given in each
 * @SerializedName. Beyond its own metadata, it nests size and asset objects, a contributor,
 * categories, and lists of further Image records for visually similar and same-model results. It
 * fills the id required by Identifiable and the type required by Media.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.ImageTypeEnum
import com.miririx.api.studio.enums.MediaStatusEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults.
 */
data class Image(
    @SerializedName("id") override var id: String? = null,

    @SerializedName("alt") var alt: String? = null,

    @SerializedName("title") var title: String? = null,

    @SerializedName("image_type") var imageType: ImageTypeEnum? = null,

    @SerializedName("description") var description: String? = null,

    @SerializedName("aspect") var aspect: Float = 0f,

    @SerializedName("keywords") var keywords: MutableList<String>? = null,

    @SerializedName("has_property_release") var hasPropertyRelease: Boolean = false,

    @SerializedName("has_model_release") var hasModelRelease: Boolean = false,

    @SerializedName("is_editorial") var isEditorial: Boolean = false,

    @SerializedName("releases") var releases: MutableList<String>? = null,

    @SerializedName("src") var src: String? = null,

    @SerializedName("status") var status: MediaStatusEnum? = null,

    @SerializedName("link") var link: String? = null,

    @SerializedName("width") var width: Int? = null,

    @SerializedName("height") var height: Int? = null,

    @SerializedName("displays") var displays: ImageSizes? = null,

    @SerializedName("sizes") var sizes: ImageAssets? = null,

    @SerializedName("contributor") var contributor: Contributor? = null,

    @SerializedName("categories") var categories: MutableList<Category>? = null,

    @SerializedName("visually-similar") var visuallySimilar: MutableList<Image>? = null,

    @SerializedName("same-model") var sameModel: MutableList<Image>? = null,

    @SerializedName("channels") var channels: List<String> = emptyList()

) : Media, Identifiable {

    // Declared in the body rather than the constructor, so equals, hashCode, toString and copy
    // ignore it.
    @SerializedName("type")
    override val type: MediaTypeEnum = MediaTypeEnum.IMAGE
}
