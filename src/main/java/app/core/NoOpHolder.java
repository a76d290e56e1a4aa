/*
 * Stateless class with no members beyond its single shared INSTANCE.
 */
package app.core;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
