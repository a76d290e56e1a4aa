/*
 * Turns a date into one integer per calendar day.
 */
package app.core

import java.util.Calendar
import java.util.Date

object DateUtils {

    /** The date's day as a number (e.g. 20261215), the same for every moment of that day. */
    @JvmStatic
    fun toSeed(date: Date): Int {
        // Calendar.getInstance uses the default time zone, so the seed follows the device's local
        // day. MONTH is zero-based, hence the +1: January adds 100, and day 9 then adds 9.
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.YEAR) * 10000 +
            (calendar.get(Calendar.MONTH) + 1) * 100 +
            calendar.get(Calendar.DAY_OF_MONTH)
    }
}
