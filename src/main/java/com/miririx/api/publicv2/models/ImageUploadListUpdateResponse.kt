/*
 * Holds the succeeded and failed uploads of a list update, plus failure reasons keyed by string.
 */
package com.miririx.api.publicv2.models

data class ImageUploadListUpdateResponse(

    var successfulUploads: List<ImageUpload> = arrayListOf(),

    var failedUploads: List<ImageUpload> = arrayListOf(),

    var failureReasons: Map<String, Throwable?> = hashMapOf()

)
