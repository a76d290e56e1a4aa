/*
 * Drives the onboarding carousel: it builds the slide list from resources and schedules a
 * staggered reveal of the video player, controls and pager. Visibility is published as one-shot
 * Event values on three LiveData fields. Every delay comes from an integer resource when an
 * entrance video exists, and is otherwise zero.
 */
package app.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.miririx.ui.R
import com.miririx.ui.models.OnboardingCarouselSection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OnboardingCarouselViewModel(
  private val resourceProvider: ResourceProvider,
) : BaseViewModel3() {

  val pagerViewVisibilityLiveData = MutableLiveData<Event<Boolean>>()
  val controlsVisibilityLiveData = MutableLiveData<Event<Boolean>>()
  val playerViewVisibilityLiveData = MutableLiveData<Event<Boolean>>()

  /**
   * Reads a typed array whose items are string-array resource ids; each array supplies the title
   * at index 0 and the subtitle at index 1. Any exception, including an array with fewer than two
   * strings, discards all slides and returns an empty list.
   */
  fun loadCarouselSections(slideDataSourceResIdId: Int): List<OnboardingCarouselSection> {
    val onboardingCarouselSections = mutableListOf<OnboardingCarouselSection>()
    try {
      // Extract onboarding text from resource for slides
      val onboardingSlidesTypedArray = resourceProvider.obtainTypedArray(slideDataSourceResIdId)
      val stringArrayList = mutableListOf<Array<String>>()
      try {
        for (i in 0 until onboardingSlidesTypedArray.length()) {
          val id = onboardingSlidesTypedArray.getResourceId(i, 0)
          // Items that do not resolve read back as the default 0 and are skipped, so the result
          // can be shorter than the typed array.
          if (id > 0) {
            stringArrayList.add(resourceProvider.getStringArray(id))
          }
        }
      } finally {
        // Recycled in finally so the typed array is released even when reading a string array
        // fails.
        onboardingSlidesTypedArray.recycle()
      }

      // Add the slides to the list
      for (array in stringArrayList) {
        val onboardingCarouselSection = OnboardingCarouselSection(
          title = array[0],
          subtitle = array[1],
        )
        onboardingCarouselSections.add(onboardingCarouselSection)
      }
    } catch (e: Exception) {
      return emptyList()
    }
    return onboardingCarouselSections
  }

  /**
   * Launches three independent coroutines in viewModelScope, so pending reveals are cancelled when
   * the view model is cleared. Without a video every delay is 0 and all three fire at once. With a
   * video, their order follows the three resource values.
   */
  fun startEntranceAnimations(hasEntranceVideoUrl: Boolean) {
    // get delay times
    val videoDelayMillis = getVideoFadeInDelayMs(hasEntranceVideoUrl)
    val buttonsDelayMs = getButtonsFadeInDelayMs(hasEntranceVideoUrl)
    val pagerDelayMs = getViewPagerFadeInDelayMs(hasEntranceVideoUrl)

    // Fade in the video
    viewModelScope.launch {
      delay(videoDelayMillis)
      playerViewVisibilityLiveData.value = Event(true)
    }

    // Fade in the buttons
    viewModelScope.launch {
      delay(buttonsDelayMs)
      controlsVisibilityLiveData.value = Event(true)
    }

    // Fade in the pager view
    viewModelScope.launch {
      delay(pagerDelayMs)
      pagerViewVisibilityLiveData.value = Event(true)
    }
  }

  private fun getButtonsFadeInDelayMs(hasEntranceVideoUrl: Boolean): Long {
    return if (hasEntranceVideoUrl) {
      resourceProvider.getLong(R.integer.onboarding_carousel_buttons_fade_in_delay_duration_ms)
    } else {
      0L
    }
  }

  /**
   * Public so the view can time its layout transition to match the reveals. Like the delays, it is
   * 0 when no entrance video exists.
   */
  fun getLayoutTransitionDurationMs(hasEntranceVideoUrl: Boolean): Long {
    return if (hasEntranceVideoUrl) {
      resourceProvider.getLong(R.integer.onboarding_carousel_layout_transition_duration_ms)
    } else {
      0L
    }
  }

  private fun getVideoFadeInDelayMs(hasEntranceVideoUrl: Boolean): Long {
    return if (hasEntranceVideoUrl) {
      resourceProvider.getLong(R.integer.onboarding_carousel_video_fade_in_delay_duration_ms)
    } else {
      0L
    }
  }

  private fun getViewPagerFadeInDelayMs(hasEntranceVideoUrl: Boolean): Long {
    return if (hasEntranceVideoUrl) {
      resourceProvider.getLong(R.integer.onboarding_carousel_view_pager_fade_in_delay_duration_ms)
    } else {
      0L
    }
  }
}
