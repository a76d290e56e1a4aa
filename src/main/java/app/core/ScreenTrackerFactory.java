/*
 * Hands the dependency graph a ScreenAnalyticsListener: each get() asks the analytics manager
 * provider for an instance and passes it to the ActivityModule's provideScreenTracker, so the
 * module decides which listener the screens report to.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the listener the compose screens report their views to from the ActivityModule
 * (ScreenAnalyticsListener).
 */
public final class ScreenTrackerFactory implements Provider {
    public final ActivityModule module;
    public final Provider analyticsManagerProvider;

    public ScreenTrackerFactory(ActivityModule module, Provider analyticsManagerProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static ScreenTrackerFactory create(ActivityModule module, Provider analyticsManagerProvider) {
        return new ScreenTrackerFactory(module, analyticsManagerProvider);
    }

    @Override
    public ScreenAnalyticsListener get() {
        // The raw Provider gives an Object, so the cast to AnalyticsManager is what lets the
        // module method accept it; a provider of another type fails here with a
        // ClassCastException.
        return Preconditions.checkNotNull(module.provideScreenTracker((AnalyticsManager) analyticsManagerProvider.get()));
    }
}
