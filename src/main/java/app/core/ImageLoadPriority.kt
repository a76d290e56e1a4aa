/*
 * Ordered from least to most urgent. ImageLoader maps each value to Glide's priority of the same
 * name.
 */
package app.core

/**
 * How soon an image is wanted: IMMEDIATE for what the screen shows first, LOW for what may wait.
 */
enum class ImageLoadPriority {
    LOW,
    NORMAL,
    IMMEDIATE,
}
