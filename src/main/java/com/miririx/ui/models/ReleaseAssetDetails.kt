/*
 * Parcelable holder for an optional, mutable filename and format.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReleaseAssetDetails(var filename: String? = null,
                               var format: String? = null) : Parcelable
