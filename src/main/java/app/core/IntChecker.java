package app.core;

/**
 * Checks whether an int value matches a condition.
 */
public interface IntChecker {
    /**
     * Takes a primitive int, so callers never box or pass null.
     */
    boolean matches(int number);
}
