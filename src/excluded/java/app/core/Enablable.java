/*
 * An action handler that can also report whether it is currently enabled.
 */
package app.core;

public interface Enablable extends ActionHandler {
    boolean isEnabled();
}
