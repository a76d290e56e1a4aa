package app.core;

/**
 * A request body HttpConnection could send instead of its form parameters.
 */
public interface RequestEntity {
}
