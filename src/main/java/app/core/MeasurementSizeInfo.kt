package app.core

/**
 * A minimum size as a slider shows it: its range in the current unit and the value.
 */
data class MeasurementSizeInfo(val sizeRange: SizeRange, val value: Int)
