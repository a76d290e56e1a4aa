/*
 * Tries each pattern in turn and returns the first strict parse. If none matches, the text is
 * reported in an IOException.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the ISO 8601 dates of the APIs: a date and time with or without milliseconds, with "Z"
 * or an offset, or a bare date (midnight UTC).
 */
public final class IsoDateParser {
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    private IsoDateParser() {
    }

    public static Date parse(String text) throws java.io.IOException {
        // The order matters because parse ignores trailing text. For example,
        // "2021-03-04T05:06:07+02:00" fails the first pattern, which needs ".SSS", and matches the
        // second, giving 03:06:07 UTC.
        for (String pattern : PATTERNS) {
            // A new format is made for each attempt because SimpleDateFormat is not thread-safe
            // and this method is static.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // UTC applies only where the text carries no offset. For example, "2021-03-04" gives
            // midnight UTC.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict mode rejects out-of-range fields, such as month 13, instead of rolling them
            // over.
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // the next pattern may match
            }
        }
        throw new java.io.IOException("Not an ISO 8601 date: " + text);
    }
}
