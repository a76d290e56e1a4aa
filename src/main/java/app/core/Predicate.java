/*
 * Single-method test that reports whether a given model object matches.
 */
package app.core;

public interface Predicate {

    boolean apply(Object model);

}
