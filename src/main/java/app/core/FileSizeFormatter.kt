/*
 * Divides a byte count by 1024 until it is below 1024 or the last unit is reached, then formats it
 * with the locale's number format.
 */
package app.core

import android.content.Context
import java.text.NumberFormat
import java.util.Locale

/** A file size in bytes as text (B, KB, MB, GB by 1024s) with the given decimals. */
object FileSizeFormatter {
    /**
     * TB is the last unit, so larger sizes stay in TB as a bigger number.
     */
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(bytes: Long, context: Context, locale: Locale, decimals: Int): String {
        var value = bytes.toDouble()
        var unit = 0
        // Example: 1536 bytes is divided once, giving 1.5 and unit 1, so the result is "1.5 KB".
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        // maximumFractionDigits rounds; with decimals 0, the 1.5 above prints as "2 KB".
        val number = NumberFormat.getNumberInstance(locale).apply { maximumFractionDigits = decimals }
        return number.format(value) + " " + units[unit]
    }
}
