/*
 * Parcelable wrapper holding one optional ReleaseAssetDetails as its original entry.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReleaseAssets(var original: ReleaseAssetDetails? = null) : Parcelable
