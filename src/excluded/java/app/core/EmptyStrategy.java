/*
 * Single shared BaseStrategy instance, built with null arguments.
 */
package app.core;

public final class EmptyStrategy extends BaseStrategy {
    public static final EmptyStrategy INSTANCE = new EmptyStrategy();

    public EmptyStrategy() {
        super(null, 1, null);
    }
}
