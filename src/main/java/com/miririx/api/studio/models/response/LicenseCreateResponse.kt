/*
 * Returns the licensed content from a license creation response's meta, or an empty list when meta
 * is missing.
 */
package com.miririx.api.studio.models.response

import com.google.gson.annotations.SerializedName
import com.miririx.api.studio.models.LicenseCreateMeta
import com.miririx.api.studio.models.LicensedContent

class LicenseCreateResponse(
    @field:SerializedName("meta")
    var licenseMeta: LicenseCreateMeta? = null
) {
    val licensedContent: List<LicensedContent>
        get() =
            if(licenseMeta == null) emptyList()
            else licenseMeta!!.licensedContent
}
