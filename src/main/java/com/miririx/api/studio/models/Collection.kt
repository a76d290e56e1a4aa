/*
 * A Gson-mapped collection record holding its metadata, the caller's role, an optional cover item,
 * a page of CollectionItem entries with their paging metadata, and a share link. It meets
 * Identifiable through its nullable id.
 */
package com.miririx.api.studio.models

import app.core.Identifiable
import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.enums.CollectionTypeEnum
import com.miririx.api.studio.enums.RoleEnum
import java.util.Date

data class Collection(

    override var id: String? = null,

    @SerializedName(value = "collectionType")
    var collectionType: CollectionTypeEnum? = null,

    @SerializedName(value = "title")
    var title: String? = null,

    @SerializedName(value = "addedTime")
    var addedTime: Date? = null,

    @SerializedName(value = "lastModified")
    var lastModifiedTime: Date? = null,

    @SerializedName(value = "totalItemCount")
    var totalItemCount: Int? = null,

    @SerializedName(value = "isPublic")
    var isPublic: Boolean? = true,

    @SerializedName(value = "verificationCode")
    var verificationCode: String? = null,

    @SerializedName(value = "role")
    var role: RoleEnum? = null,

    @SerializedName(value = "hero_video_url_mp4")
    var heroVideoUrl: String? = null,

    @SerializedName(value = "cover-item")
    var coverItem: CollectionItem? = null,

    @SerializedName(value = "items")
    var items: List<CollectionItem>? = null,

    var itemsMeta: CollectionItemsMeta? = null,

    @SerializedName(value = "shareUrl")
    var shareUrl: String? = null

) : Identifiable
