/*
 * Cleans strings that go into HTTP headers.
 */
package app.core;

/**
 * String helpers for HTTP headers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Keeps the printable ASCII characters only, which is all a header value may hold; e.g. a
     * device model "Pixel ΔX" becomes "Pixel X".
     */
    public static String sanitize(String value) {
        // The range 0x20–0x7E runs from space through tilde, so tabs and newlines are removed too;
        // null stays null.
        return value == null ? null : value.replaceAll("[^\\x20-\\x7E]", "");
    }
}
