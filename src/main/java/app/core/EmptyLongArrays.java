/*
 * Shared zero-length long array; having no elements, it cannot be altered.
 */
package app.core;

public abstract class EmptyLongArrays {
    public static final long[] EMPTY = {};

    public static final long[] getEmpty() {
        return EMPTY;
    }
}
