/*
 * Queries a host's enabled state, direction, bounds, vertical scroll, focus and hidden state.
 */
package app.core;

public interface LayoutHost {
    boolean isEnabled();

    ReadingDirection getLayoutDirection();

    Coordinates getBounds();

    int getScrollY();

    boolean isFocused();

    boolean isHidden();
}
