/*
 * Contract that computes a long from a long value and three boolean flags.
 */
package app.core;

public interface TimeCalculator {
    public long calculate(long value, boolean firstFlag, boolean secondFlag, boolean thirdFlag);
}
