/*
 * Uses the LONG DateFormat style in the locale given at construction, or the device default if
 * none is given. A new formatter is made on every call.
 */
package app.core

import java.text.DateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a day for the user's locale, e.g. "December 15, 2026".
 */
class DateUtil(private val locale: Locale = Locale.getDefault()) {
    fun format(date: Date): String = DateFormat.getDateInstance(DateFormat.LONG, locale).format(date)
}
