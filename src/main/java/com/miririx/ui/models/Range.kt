/*
 * Parcelable lower and upper integer bounds, convertible to android.util.Range.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Range(
   val lower: Int,
   val upper: Int
) : Parcelable {

   fun toAndroidRange(): android.util.Range<Int> {
      // Throws if lower exceeds upper.
      return android.util.Range(lower, upper)
   }

   companion object
}
