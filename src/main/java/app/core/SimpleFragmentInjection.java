/*
 * A static helper with no instances that assigns a ScreenFragment's analytics field.
 */
package app.core;

/**
 * Sets the injected member of a screen with analytics only and no view model (ScreenFragment).
 */
public final class SimpleFragmentInjection {
    private SimpleFragmentInjection() {
    }

    public static void injectEventTracker(ScreenFragment fragment, AnalyticsManager analytics) {
        fragment.analytics = analytics;
    }
}
