/*
 * A Provider whose get() resolves an AnalyticsManager, passes it to
 * ActivityModule.provideEventTracker and returns that result wrapped in
 * Preconditions.checkNotNull. The module and provider are only stored until then.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the analytics manager injected into the activities and fragments from the
 * ActivityModule (AnalyticsManager).
 */
public final class EventTrackerFactory implements Provider {
    public final ActivityModule module;
    public final Provider analyticsManagerProvider;

    public EventTrackerFactory(ActivityModule module, Provider analyticsManagerProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static EventTrackerFactory create(ActivityModule module, Provider analyticsManagerProvider) {
        return new EventTrackerFactory(module, analyticsManagerProvider);
    }

    @Override
    public AnalyticsManager get() {
        return Preconditions.checkNotNull(module.provideEventTracker((AnalyticsManager) analyticsManagerProvider.get()));
    }
}
