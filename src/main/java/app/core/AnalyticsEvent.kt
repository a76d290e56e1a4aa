/*
 * A screen holds one of these values to choose its reporting moment.
 */
package app.core

/**
 * When a screen reports that it was viewed: once its view is created, on every resume, or never.
 */
enum class AnalyticsEvent {
    VIEWED_SCREEN_ON_VIEW_CREATED,
    VIEWED_SCREEN_ON_RESUME,
    VIEWED_SCREEN_DISABLED,
}
