/*
 * The enum holds the single layout choice an ErrorText can take for its buttons.
 */
package app.core

/**
 * How an ErrorText lays out its buttons: side by side while they fit, stacked otherwise.
 */
enum class ButtonOrientation {
    ADAPTIVE,
}
