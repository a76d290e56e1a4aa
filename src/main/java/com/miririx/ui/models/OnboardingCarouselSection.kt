/*
 * Parcelable title and subtitle pair for one onboarding carousel section.
 */
package com.miririx.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingCarouselSection(
   val title: String,
   val subtitle: String
) : Parcelable
