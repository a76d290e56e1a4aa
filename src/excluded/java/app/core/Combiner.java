/*
 * Merges any number of MergedResult values, possibly none, into one result.
 */
package app.core;

public interface Combiner {
    MergedResult combine(MergedResult... results);
}
