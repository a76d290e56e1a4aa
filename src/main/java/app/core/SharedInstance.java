/*
 * Keeps one eagerly created instance of this memberless class in INSTANCE.
 */
package app.core;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
