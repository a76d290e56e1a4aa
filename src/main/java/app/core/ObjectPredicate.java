/*
 * Declares a single test method taking any object and returning a boolean.
 */
package app.core;

public interface ObjectPredicate {
   boolean test(Object value);
}
