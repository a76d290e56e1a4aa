/*
 * A contract with no behaviour of its own. Description, contributor, keywords and releases are
 * writable and may be null, while sameModel and the two getter lists are typed non-null but may be
 * empty.
 */
package app.core

import com.miririx.api.publicv2.models.ImageSize
import com.miririx.ui.models.Contributor
import com.miririx.ui.models.Media2

/**
 * A media item with what its details screen shows: description, contributor, keywords, releases,
 * a preview and the related, similar and same-model media.
 */
interface DetailedMedia {
    var description: String?
    var contributor: Contributor?
    var keywords: List<String>?
    var releases: List<String>?
    val sameModel: List<Media2>

    fun getPreview(): ImageSize?

    fun getRelatedMedia(): List<Media2>

    fun getSimilarMedia(): List<Media2>
}
