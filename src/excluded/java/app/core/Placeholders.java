/*
 * Holds one shared DefaultPlaceholderSource instance, exposed as the NOOP constant.
 */
package app.core;

public abstract class Placeholders {
    public static final PlaceholderSource NOOP = new DefaultPlaceholderSource();
}
