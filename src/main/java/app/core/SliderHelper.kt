/*
 * Int-based setters and a getter for a Material Slider.
 */
package app.core

import com.google.android.material.slider.Slider

/**
 * Sets a Slider's bounds and value as whole numbers; a value outside the bounds is brought
 * inside them, which Slider would otherwise refuse when it draws.
 */
object SliderHelper {
    @JvmStatic
    fun setValueFrom(slider: Slider, value: Int) {
        slider.valueFrom = value.toFloat()
    }

    @JvmStatic
    fun setValueTo(slider: Slider, value: Int) {
        slider.valueTo = value.toFloat()
    }

    @JvmStatic
    fun setValue(slider: Slider, value: Int) {
        // Clamped to the current bounds, so set them first: with bounds 0..100, 150 becomes 100.
        slider.value = value.toFloat().coerceIn(slider.valueFrom, slider.valueTo)
    }

    @JvmStatic
    fun getValueInt(slider: Slider): Int = slider.value.toInt()
}
