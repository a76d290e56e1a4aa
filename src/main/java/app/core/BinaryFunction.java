/*
 * Declares a function that takes two objects and returns an object.
 */
package app.core;

public interface BinaryFunction
{
    Object apply(Object left, Object right);
}
