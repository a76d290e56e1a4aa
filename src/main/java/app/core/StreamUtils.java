/*
 * One static helper that drains an InputStream into memory and decodes it as UTF-8.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reading whole streams.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it.
     */
    public static String readToString(InputStream input) throws IOException {
        // try-with-resources closes the stream even when reading throws.
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps multi-byte characters that are split across 8 KB
            // reads intact; an empty stream gives an empty string.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
