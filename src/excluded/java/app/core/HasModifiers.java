package app.core;

/**
 * An element that exposes its modifiers as one int.
 */
public interface HasModifiers extends ElementBase {
   int getModifiers();
}
