/*
 * Every get() first takes the manager from its provider, lets the module hand it back unchanged,
 * and passes the result through Preconditions.checkNotNull. This binding thus yields the same
 * object the analytics manager provider gives.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the analytics manager that purchases and screens report to from the ActivityModule
 * (AnalyticsManager).
 */
public final class AnalyticsTrackerFactory implements Provider {
    public final ActivityModule module;
    /**
     * A raw Provider, so get() casts its result to AnalyticsManager.
     */
    public final Provider analyticsManagerProvider;

    public AnalyticsTrackerFactory(ActivityModule module, Provider analyticsManagerProvider) {
        this.module = module;
        this.analyticsManagerProvider = analyticsManagerProvider;
    }

    public static AnalyticsTrackerFactory create(ActivityModule module, Provider analyticsManagerProvider) {
        return new AnalyticsTrackerFactory(module, analyticsManagerProvider);
    }

    @Override
    public AnalyticsManager get() {
        return Preconditions.checkNotNull(module.provideAnalyticsTracker((AnalyticsManager) analyticsManagerProvider.get()));
    }
}
