/*
 * Reads header lines from a buffered source until the first empty line and collects them into a
 * header list. All lines share one byte budget.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okio.BufferedSource;

public final class HeaderReader {
    public static final Companion Companion = new Companion(null);
    public final BufferedSource source;
    // byte budget left for header lines, shrunk by every line read
    public long remaining;

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    public HeaderReader(BufferedSource bufferedSource) {
        NullChecks.checkParameterNotNull(bufferedSource, "source");
        this.source = bufferedSource;
        // The budget starts at 262144 per reader and is never refilled, so it covers every header
        // block read through this instance.
        this.remaining = 262144L;
    }

    public final HeaderList readHeaders() {
        HeaderList.Builder builder = new HeaderList.Builder();
        while (true) {
            String line = readLine();
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLine(line);
        }
    }

    public final String readLine() {
        String line = this.source.U(this.remaining);
        // Only the line's characters are subtracted, so a 100-character line leaves 262044.
        this.remaining -= (long) line.length();
        return line;
    }
}
