/*
 * Checked exception pairing a message string with the Exception that caused it.
 */
package app.core;

public class WrappedException extends Exception {
    public WrappedException(String cause, Exception e) {
        super(cause, e);
    }
}
