/*
 * Holds an upload's metadata, which Gson maps to and from the JSON keys named in the annotations.
 * It adds a local download state that stays out of JSON, and a release-id view computed over the
 * releases list.
 */
package com.miririx.api.publicv2.models

import app.core.DownloadStatus
import com.google.gson.annotations.SerializedName
import com.miririx.api.publicv2.enums.MediaTypeEnum
import java.util.Date

data class ImageUploadMetadata(
    @Transient var metadataState : DownloadStatus = DownloadStatus.NOT_COMPLETE,
    @SerializedName("id") var id : String? = null,
    @SerializedName("media_type") var mediaType : MediaTypeEnum = MediaTypeEnum.IMAGE,
    @SerializedName("categories") var categories : List<Category> = ArrayList(),
    @SerializedName("keywords") var keywords : List<String> = ArrayList(),

    @SerializedName("description") var description : String = "",
    @SerializedName("is_adult") var isAdult : Boolean = false,
    @SerializedName("is_editorial") var isEditorial : Boolean = false,
    @SerializedName("is_illustration") var isIllustration : Boolean = false,

    @SerializedName("releases") var releases : List<MiniRelease> = ArrayList(),

    @SerializedName("watermark_placement") var watermarkPlacement : Int = 0,

    @SerializedName("created_date") var dateCreated : Date? = null,

    @SerializedName("thumbnail_url") var thumbUrl: String? = null
) {
    /**
     * This property has no backing field: reading it maps releases to their ids in order, and
     * writing it rebuilds releases.
     */
    var releaseIds :List<String>?
    get() {
        return releases.map{ release -> release.id }
    }
    set(releaseIds) {
        // Setting null clears releases to an empty list, so the getter then returns an empty list
        // rather than null.
        if (releaseIds == null) {
            releases = ArrayList()
        } else {
            // Each id becomes a MiniRelease built from that id alone.
            releases = releaseIds.map { releaseId -> MiniRelease(releaseId) }
        }
    }
}
