/*
 * Listener with empty default handlers for configuration and time changes, so implementers
 * override only what they use.
 */
package app.core;

public interface ConfigListener extends BaseListener
{
    default void onConfigChanged(final Coordinates coordinates) {
    }
    
    default void onTimeChanged(final long n) {
    }
}
