/*
 * TextStyler.style wraps the given text in a BadgeStyle unchanged and adds no spans of its own.
 */
package app.core

/** The styled badge text a download option shows (credit cost of a flex subscription). */
data class BadgeStyle(val text: CharSequence)

/** Makes the badge of a download option. */
object TextStyler {
    fun style(text: CharSequence): BadgeStyle = BadgeStyle(text)
}
