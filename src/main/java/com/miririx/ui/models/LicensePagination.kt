/*
 * Exposes a nullable license record count as the SearchPage total, using zero when unknown.
 */
package com.miririx.ui.models

import android.os.Parcelable
import app.core.SearchPage
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicensePagination(var totalRecords: Int? = null) : SearchPage, Parcelable {

    override fun getTotalItems(): Int = totalRecords ?: 0
}
