/*
 * Parcelable Consumable item that carries an id, a license type and a list of product sizes for a
 * redownload.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.Consumable
import com.miririx.ui.enums.LicenseTypeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class Redownload(
   override var id: String? = null,
   override var license: LicenseTypeEnum? = null,
   override var productSizes: List<ProductSize>? = null
) : Consumable, Parcelable {

   /**
    * Enabled whatever the id, license or sizes hold.
    */
   override val isEnabled: Boolean
      get() = true
}
