/*
 * Forwards every value change of the range slider, with the slider, the new value and whether the
 * user made it, to VideoFilterFragment's static onDurationChanged for the fragment it was built
 * with.
 */
package app.core

import com.google.android.material.slider.RangeSlider

/**
 * The video filter sheet's duration slider listener: each change goes to the sheet.
 */
class DurationSliderListener(private val fragment: VideoFilterFragment) : RangeSlider.OnChangeListener {
    override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
        VideoFilterFragment.onDurationChanged(fragment, slider, value, fromUser)
    }
}
