/*
 * Creates a float state holder seeded with the given initial value.
 */
package app.core;

public abstract class DimensionFactory {

    public static final FloatStateHolder createDimension(float initialValue) {
        return new FloatStateHolderImpl(initialValue);
    }
}
