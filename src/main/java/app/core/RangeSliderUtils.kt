/*
 * Converts between the slider's float thumb values and an Int Range.
 */
package app.core

import android.util.Range
import com.google.android.material.slider.RangeSlider

/**
 * Reads and sets the two thumbs of a RangeSlider as a whole-number range.
 */
object RangeSliderUtils {
    @JvmStatic
    fun setRange(slider: RangeSlider, range: Range<Int>) {
        // Sets both thumbs in one list, lower value first.
        slider.values = listOf(range.lower.toFloat(), range.upper.toFloat())
    }

    @JvmStatic
    fun getRange(slider: RangeSlider): Range<Int> {
        val values = slider.values
        // toInt truncates fractions, so 2.9 reads as 2. Range throws if the first value exceeds
        // the last.
        return Range(values.first().toInt(), values.last().toInt())
    }
}
