/*
 * Carries an image path, optional raw file bytes and paging values (page 1, 50 per page by
 * default) as a Parcelable request. Equality and hashing are overridden so two requests whose byte
 * arrays are separate objects with identical contents compare equal and hash alike.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReverseImageSearchRequest(var imageFilePath: String,
                                     var fileContents: ByteArray? = null,
                                     var page: Int = 1,
                                     var perPage: Int = 50) : Parcelable {

    // File contents are compared by value, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReverseImageSearchRequest) return false
        if (imageFilePath != other.imageFilePath) return false
        // Two null arrays count as equal here, but null and non-null do not.
        if (fileContents != null) {
            if (other.fileContents == null) return false
            if (!fileContents.contentEquals(other.fileContents)) return false
        } else if (other.fileContents != null) return false
        if (page != other.page) return false
        return perPage == other.perPage
    }

    /**
     * Must combine exactly the fields that equals checks, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = imageFilePath.hashCode()
        // contentHashCode hashes the array elements, and null contents add 0, consistent with
        // equals treating two nulls as equal.
        result = 31 * result + (fileContents?.contentHashCode() ?: 0)
        result = 31 * result + page
        result = 31 * result + perPage
        return result
    }
}
