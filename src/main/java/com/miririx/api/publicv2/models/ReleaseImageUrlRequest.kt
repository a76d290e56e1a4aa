/*
 * Pairs a release id with an image size so that requests compare and hash by value; both fields
 * are non-null, so none of the comparisons needs null handling.
 */
package com.miririx.api.publicv2.models

import com.miririx.common.interfaces.ImageSizeType

data class ReleaseImageUrlRequest(
        var releaseId: String,
        var imageSize: ImageSizeType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReleaseImageUrlRequest) return false

        if (releaseId != other.releaseId) return false
        if (imageSize != other.imageSize) return false

        return true
    }

    override fun hashCode(): Int {
        // Folding the size in with factor 31 keeps equal requests hashing equally.
        var result = releaseId.hashCode()
        result = 31 * result + imageSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReleaseImageUrlRequest(releaseId=$releaseId, imageSize=$imageSize)"
    }
}
