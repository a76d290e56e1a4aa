/*
 * Parcelable contributor record whose derived properties report whether a display name exists and
 * build a thumbnail avatar URL from the id.
 */
package com.miririx.ui.models

import android.os.Parcelable
import com.miririx.api.picdn.enums.ContributorAvatarImageSizeTypeEnum
import com.miririx.api.picdn.http.UrlBuilder

@kotlinx.parcelize.Parcelize
data class Contributor (
    var id: String? = null,
    var displayName: String? = null

) : Parcelable {
    val hasName: Boolean
        get() = !displayName.isNullOrEmpty()

    /**
     * A null or empty id gives an empty string rather than a URL.
     */
    val thumbUrl: String
        get() = if (!id.isNullOrEmpty()) {
            UrlBuilder.buildContributorAvatarUrl(id, ContributorAvatarImageSizeTypeEnum.THUMB)!!
        }
        else
            ""
}
