/*
 * Collection item extended with a URL, parcelable together with its overridden id, type, media and
 * added-date fields.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.ui.enums.MediaTypeEnum
import java.util.Date

@kotlinx.parcelize.Parcelize
data class CoverItem(
    override var id: String? = null,
    override var type: MediaTypeEnum? = null,
    override var media: Media2? = null,
    override var addedDate: Date? = null,
    var url: String? = null,

    ) : CollectionItem(), Parcelable {

    /**
     * Builds a cover from a URL alone, leaving every other field null.
     */
    constructor(url: String?) : this(
        id = null,
        type = null,
        media = null,
        addedDate = null,
        url = url,
    )

}
