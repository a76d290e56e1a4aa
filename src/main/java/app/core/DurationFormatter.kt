/*
 * Splits seconds into hours, minutes and seconds: 3725 gives "1:02:05", 65 gives "1:05" and 0
 * gives "0:00". Locale.ROOT keeps the digits ASCII.
 */
package app.core

import java.util.Locale

/**
 * A clip's length in seconds as the details show it: "m:ss", or "h:mm:ss" from an hour on.
 */
object DurationFormatter {
    fun formatDuration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest)
        else String.format(Locale.ROOT, "%d:%02d", minutes, rest)
    }
}
