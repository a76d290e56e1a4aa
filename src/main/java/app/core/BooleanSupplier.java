/*
 * Declares a supplier that returns a primitive boolean on each call.
 */
package app.core;

public interface BooleanSupplier
{
    boolean getAsBoolean();
}
