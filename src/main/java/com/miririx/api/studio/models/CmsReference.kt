/*
 * A Gson-mapped pair of an id and a reference type, both nullable and null by default.
 */
package com.miririx.api.studio.models

import com.google.gson.annotations.SerializedName

data class CmsReference(

    @SerializedName(value = "id")
    var id: String? = null,

    @SerializedName(value = "referenceType")
    var referenceType: String? = null
)
