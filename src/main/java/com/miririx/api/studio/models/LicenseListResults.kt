/*
 * Pairs a page of licenses with its paging meta.
 */
package com.miririx.api.studio.models

/**
 * Without annotations, Gson uses the property names as keys.
 */
data class LicenseListResults(
    val licenses: List<License>?,
    val meta: LicenseMeta?,
)
