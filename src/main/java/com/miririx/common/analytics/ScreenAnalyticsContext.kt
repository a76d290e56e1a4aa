/*
 * Carries screen-level analytics settings between Android components as a Parcelable; only the
 * constructor properties are parcelled, while language is read again from the current locale on
 * each access.
 */
package com.miririx.common.analytics

import android.os.Parcelable
import app.core.AnalyticsEvent
import app.core.AppContextProvider
import app.core.LocaleUtils
import app.core.ScreenName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenAnalyticsContext @JvmOverloads constructor(
    val screen: ScreenName,
    val assetType: String? = null,
    val behavior: AnalyticsEvent = AnalyticsEvent.VIEWED_SCREEN_ON_VIEW_CREATED
) : Parcelable {

    val language: String
        get() = LocaleUtils.getCurrentLocale(AppContextProvider.getContext()).toString()

    /**
     * Builds a new instance, so screen and behavior carry over and the original is left unchanged.
     */
    fun withAssetType(assetType: String?): ScreenAnalyticsContext {
        return copy(assetType = assetType)
    }
}
