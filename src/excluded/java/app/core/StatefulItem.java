/*
 * Exposes whether an item is enabled and its current State.
 */
package app.core;

public interface StatefulItem
{
    boolean isEnabled();

    State getState();
}
