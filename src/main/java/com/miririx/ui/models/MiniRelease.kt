/*
 * A parcelable wrapper that carries a single release id.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The id is non-null and must be supplied.
 */
@Parcelize
data class MiniRelease(var id: String) : Parcelable
