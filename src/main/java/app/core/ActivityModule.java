package app.core;

/**
 * Provides the app-wide services that the component hands to the activities and their screens.
 */
public final class ActivityModule {

    /**
     * The one analytics manager of the process; the application gives it its trackers at start.
     */
    public AnalyticsManager provideAnalyticsManager() {
        return AnalyticsTracker2.Companion.getInstance();
    }
}
