/*
 * Rounds a float up to the next whole number; for example, 2.1 gives 3 and -2.5 gives -2.
 */
package app.core;

public abstract class CeilingRounder {
    public static final int ceilToInt(float value) {
        float ceiled = (float) Math.ceil(value);
        return Math.round(ceiled);
    }
}
