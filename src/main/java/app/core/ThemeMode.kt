/*
 * Choices are stored and matched by title, so changing a title makes a saved choice of it resolve
 * to FOLLOW_SYSTEM through fromValue, just as null does.
 */
package app.core

/**
 * The app theme a user can pick in More; title is what the list shows and what a choice hands back.
 */
enum class ThemeMode(val title: String) {
    LIGHT("Light"),
    DARK("Dark"),
    FOLLOW_SYSTEM("System default");

    companion object {
        /**
         * The mode with this title; an unknown title follows the system.
         */
        fun fromValue(value: String?): ThemeMode = entries.firstOrNull { it.title == value } ?: FOLLOW_SYSTEM
    }
}
