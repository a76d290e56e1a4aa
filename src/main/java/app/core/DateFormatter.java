/*
 * One method that turns a Date into the timestamp string the APIs expect.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates the way the APIs read them: ISO 8601 in UTC with milliseconds.
 */
public final class DateFormatter {
    public String format(Date date) {
        // A new SimpleDateFormat is made on every call because that class is not thread-safe.
        // Locale.US keeps the digits ASCII, and the UTC zone makes the literal Z correct.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
