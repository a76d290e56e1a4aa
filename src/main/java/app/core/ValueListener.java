/*
 * Callback for a changed value, with a scale and whether the user made the change.
 */
package app.core;

public interface ValueListener {
    void onValueChanged(Object value, float scale, boolean fromUser);
}
