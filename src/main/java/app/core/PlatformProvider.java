/*
 * Exposes one int through getPlatform, and each implementer decides what it holds.
 */
package app.core;

public interface PlatformProvider {
    int getPlatform();
}
