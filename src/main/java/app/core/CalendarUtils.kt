/*
 * The helpers read the day-of-year and year fields of a Calendar, each in that calendar's own time
 * zone.
 */
package app.core

import java.util.Calendar

/**
 * The calendar fields the failed purchases compare to tell days apart.
 */
object CalendarUtils {
    fun dayOfYear(calendar: Calendar): Int = calendar.get(Calendar.DAY_OF_YEAR)

    fun year(calendar: Calendar): Int = calendar.get(Calendar.YEAR)
}
