package app.core

object NumberUtils {
    /** Whether the value has no fractional part (2.0 is whole, 1.78 is not). */
    @JvmStatic
    fun isWholeNumber(value: Double): Boolean = value % 1.0 == 0.0
}
