/*
 * Implements Feature with no members of its own.
 */
package app.core;

public final class EmptyFeature implements Feature {
}
