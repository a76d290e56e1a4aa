/*
 * A single read-only count that lets a caller size a paged result whatever the item type.
 */
package app.core;

/**
 * One page of a paged result: how many items the whole result holds.
 */
public interface SearchPage {
    int getTotalItems();
}
