package com.miririx.api.publicv2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.a77

/**
 * Both properties default to null, so an instance can be built with no arguments.
 */
@Parcelize
data class Contributor(
    @a77("id")
    var id: String? = null,

    @a77("display_name")
    var displayName: String? = null


): Parcelable
