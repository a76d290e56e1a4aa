/*
 * Rounds a float up to an int, e.g. 2.1f to 3 and -2.1f to -2.
 */
package app.core;

public abstract class FloatMath {
    public static final int ceilToInt(float f) {
        return (int) ((float) Math.ceil(f));
    }
}
