/*
 * Builds a new SimpleDateFormat on each call, using the default time zone, and Locale.US keeps the
 * digits ASCII.
 */
package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Timestamps {
    /** The current time as yyyyMMdd_HHmmss, e.g. 20240131_154502. */
    @JvmStatic
    fun current(): String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
}
