/*
 * Rounds a float to two decimal places: 3.14159 becomes 3.14.
 */
package app.core;

public abstract class Rounding {
    public static final float roundToTwoDecimals(float value) {
        return (float) (Math.round(value * 100) / 100.0);
    }
}
