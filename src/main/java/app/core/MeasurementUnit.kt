/*
 * fromIndex returns the unit at that declaration position, so reordering entries changes the
 * mapping; an out-of-range index, negative included, gives null.
 */
package app.core

/**
 * The units of the minimum size filter, in the order the filter's unit list shows them.
 */
enum class MeasurementUnit {
    PIXELS,
    IN_300_DPI,
    IN_150_DPI,
    IN_50_DPI,
    CM_300_DPI,
    CM_150_DPI,
    CM_50_DPI;

    companion object {
        @JvmStatic
        fun fromIndex(index: Int): MeasurementUnit? = entries.getOrNull(index)
    }
}
