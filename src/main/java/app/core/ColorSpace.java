/*
 * Two constants, SRGB then DISPLAY_P3; their ordinals follow this declared order.
 */
package app.core;

public enum ColorSpace {
    SRGB,
    DISPLAY_P3
}
