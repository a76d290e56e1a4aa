package com.miririx.api.publicv2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.core.a77

/**
 * Neither property has a default, so callers must pass null explicitly.
 */
@Parcelize
data class Category(
    @a77("id")
    var id: String? ,

    @a77("name")
    var name: String? ): Parcelable
