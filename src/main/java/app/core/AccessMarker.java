/*
 * A type that only marks a choice; its private constructor blocks instances.
 */
package app.core;

/**
 * Only selects a constructor of the component's builder and injector factories; never made.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
