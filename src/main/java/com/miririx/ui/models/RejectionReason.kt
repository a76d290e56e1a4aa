/*
 * Gson-mapped rejection reason with id, title and description, exposing a Long item id derived
 * from the string id's hash.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.ItemIdentifiable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * String.hashCode is deterministic, so equal ids always give equal itemId values.
 */
@Parcelize
data class RejectionReason(
   @SerializedName("id")
   var id: String? = null,
   @SerializedName("title")
   var title: String? = null,
   @SerializedName("description")
   var description: String? = null
) : Parcelable, ItemIdentifiable {

   // -1 when the reason has no id
   override val itemId: Long
      get() = id?.hashCode()?.toLong() ?: -1L
}
