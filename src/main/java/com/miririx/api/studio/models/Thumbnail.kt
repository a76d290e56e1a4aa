package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

/**
 *
 * @param url The URL of the thumbnail.
 * @param size The size of the thumbnail.
 * @param originalFilename The original file name of the thumbnail.
 * @param contentType The content type of the thumbnail.
 * @param fileId The id of the thumbnail's file.
 */
data class Thumbnail(
  /* The URL of the thumbnail. */
  @SerializedName("url")
  var url: kotlin.String? = null,
  /* The size of the thumbnail. */
  @SerializedName("size")
  var size: kotlin.Int? = null,
  /* The original file name of the thumbnail. */
  @SerializedName("original_filename")
  var originalFilename: kotlin.String? = null,
  /* The content type of the thumbnail. */
  @SerializedName("content_type")
  var contentType: kotlin.String? = null,
  /* The id of the thumbnail's file. */
  @SerializedName("file_id")
  var fileId: kotlin.Int? = null

)
