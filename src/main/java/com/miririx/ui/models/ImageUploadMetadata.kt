/*
 * Holds the editable metadata of one media upload as a Parcelable data class so it can be passed
 * between Android components. Releases are stored as a list of release objects, and releaseIds
 * reads and writes that same list through ids alone. lenientEquals is a looser comparison than the
 * generated equals, and clone produces a copy for such comparisons.
 */
package com.miririx.ui.models

import android.os.Parcelable
import android.text.TextUtils
import com.miririx.ui.enums.MediaTypeEnum
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class ImageUploadMetadata(
    var id: String? = null,
    var mediaType: MediaTypeEnum? = MediaTypeEnum.IMAGE,
    var categories: List<Category>? = null,
    var keywords: List<String>? = null,
    var description: String? = null,
    var isAdult: Boolean? = null,
    var isEditorial: Boolean? = null,
    var isIllustration: Boolean? = null,
    var releases: List<MiniRelease>? = null,
    var watermarkPlacement: Int = 0,
    var dateCreated: Date? = null,
    var thumbUrl: String? = null
) : Parcelable {

    /**
     * Derived view, not a separate field: reading maps each release to its id, and null releases
     * give null.
     */
    var releaseIds: List<String>?
        get() = releases?.map(MiniRelease::id)
        set(value) {
            // Rebuilds the whole releases list from ids only; assigning null clears releases.
            releases = value?.map { MiniRelease(it) }
        }

    /**
     * Compares all fields, treating null and empty strings or lists as equal.
     */
    fun lenientEquals(other: Any?): Boolean {
        // Each text or list field counts null and empty as the same, so id null against id ""
        // passes, but "" against "a" fails.
        if (this === other) return true
        if (other is ImageUploadMetadata) {
            var empty = false
            if (TextUtils.isEmpty(id)) {
                empty = true
            }
            if (!empty && id != other.id) return false
            if (empty && !TextUtils.isEmpty(other.id)) return false
            // Enum constants are singletons, so identity here matches value equality.
            if (mediaType !== other.mediaType) return false
            if (isAdult !== other.isAdult) return false
            if (isEditorial !== other.isEditorial) return false
            if (isIllustration !== other.isIllustration) return false
            if (watermarkPlacement != other.watermarkPlacement) return false
            empty = false
            if (categories.isNullOrEmpty()) {
                empty = true
            }
            if (!empty && categories != other.categories) return false
            if (empty && !other.categories.isNullOrEmpty()) return false
            empty = false
            if (keywords.isNullOrEmpty()) {
                empty = true
            }
            if (!empty && keywords != other.keywords) return false
            if (empty && !other.keywords.isNullOrEmpty()) return false
            empty = false
            if (TextUtils.isEmpty(description)) {
                empty = true
            }
            if (!empty && description != other.description) return false
            if (empty && !TextUtils.isEmpty(other.description)) return false
            empty = false
            if (releases.isNullOrEmpty()) {
                empty = true
            }
            if (!empty && releases != other.releases) return false
            if (empty && !other.releases.isNullOrEmpty()) return false
            empty = false
            if (TextUtils.isEmpty(thumbUrl)) {
                empty = true
            }
            // Unlike the fields above, dateCreated gets no null-or-empty leniency and must match
            // exactly, with null equal only to null.
            if (empty && !TextUtils.isEmpty(other.thumbUrl)) return false
            return if (!empty && thumbUrl != other.thumbUrl) false else dateCreated == other.dateCreated
        }
        return false
    }


    /**
     * Data class copy is shallow, so the clone shares its lists and Date with this object.
     */
    fun clone(): ImageUploadMetadata = copy()

}
