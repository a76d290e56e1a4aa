/*
 * A Gson-mapped CMS entry that acts as Media. Its media type is always the CMS entry type set by
 * the class, and its title is read from the nested fields.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.ContentTypeEnum
import com.miririx.api.studio.enums.MediaTypeEnum
import com.miririx.api.studio.interfaces.Media

data class CmsEntryMedia(

    @SerializedName(value = "id")
    override var id: String? = null,

    @SerializedName(value = "fields")
    var fields: CmsEntryFields? = null,

    @SerializedName(value = "contentType")
    var contentType: ContentTypeEnum? = null

) : Media {
    override val type: MediaTypeEnum = MediaTypeEnum.CMS_ENTRY

    /**
     * Returns null when fields is missing as well as when the title is.
     */
    fun getTitle() : String? {
        return this.fields?.title
    }

}
