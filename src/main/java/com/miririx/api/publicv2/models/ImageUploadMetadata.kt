package com.miririx.api.publicv2.models

import app.core.DownloadStatus
import app.core.JsonName
import com.miririx.api.publicv2.enums.MediaTypeEnum
import java.util.Date

data class ImageUploadMetadata(
    @Transient var metadataState : DownloadStatus = DownloadStatus.NOT_COMPLETE,
    @JsonName("id") var id : String? = null,
    @JsonName("media_type") var mediaType : MediaTypeEnum = MediaTypeEnum.IMAGE,
    @JsonName("categories") var categories : List<Category> = ArrayList(),
    @JsonName("keywords") var keywords : List<String> = ArrayList(),

    @JsonName("description") var description : String = "",
    @JsonName("is_adult") var isAdult : Boolean = false,
    @JsonName("is_editorial") var isEditorial : Boolean = false,
    @JsonName("is_illustration") var isIllustration : Boolean = false,

    @JsonName("releases") var releases : List<MiniRelease> = ArrayList(),

    @JsonName("watermark_placement") var watermarkPlacement : Int = 0,

    @JsonName("created_date") var dateCreated : Date? = null,

    @JsonName("thumbnail_url") var thumbUrl: String? = null
) {
    /**
     * A view derived from releases and not stored separately. The getter never returns null; it
     * returns an empty list when there are no releases.
     */
    var releaseIds :List<String>?
    get() {
        return releases.map{ release -> release.id }
    }
    set(releaseIds) {
        if (releaseIds == null) {
            // Assigning null clears the releases instead of leaving them unchanged.
            releases = ArrayList()
        } else {
            // Replaces the whole list with releases built from their ids alone.
            releases = releaseIds.map { releaseId -> MiniRelease(releaseId) }
        }
    }
}
