/*
 * Writes the field directly, so call it after the activity exists and before anything reads its
 * analytics.
 */
package app.core;

/**
 * Sets the analytics of a tracked (full-screen) activity.
 */
public final class TrackedActivityInjection {
    private TrackedActivityInjection() {
    }

    public static void injectEventTracker(FullScreenActivity activity, AnalyticsManager analytics) {
        activity.analytics = analytics;
    }
}
