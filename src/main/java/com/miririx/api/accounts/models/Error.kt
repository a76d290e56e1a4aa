/*
 * Describes one error as optional code, message and text strings. Gson reads it, and the Parcelize
 * plugin makes it Parcelable, so it can travel in Bundles or Intents.
 */
package com.miririx.api.accounts.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Error(
    @SerializedName("code")
    var code: String? = null, @SerializedName("message")
    var message: String? = null, @SerializedName("text")
    var text: String? = null
) : Parcelable
