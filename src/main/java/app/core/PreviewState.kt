/*
 * A plain two-value enum; a screen is always in one of these two modes.
 */
package app.core

/**
 * How a screen shows its media: with the app's bars (NORMAL) or the media alone (FULL_SCREEN).
 */
enum class PreviewState {
    NORMAL,
    FULL_SCREEN,
}
