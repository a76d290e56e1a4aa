/*
 * A Provider that defers to the module on every get(), so it returns whatever
 * provideAnalyticsManager gives each time, with no caching of its own.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the analytics manager from the module.
 */
public final class AnalyticsManagerFactory implements Provider<AnalyticsManager> {
    public final ActivityModule module;

    public AnalyticsManagerFactory(ActivityModule module) {
        this.module = module;
    }

    public static AnalyticsManagerFactory create(ActivityModule module) {
        return new AnalyticsManagerFactory(module);
    }

    @Override
    public AnalyticsManager get() {
        return module.provideAnalyticsManager();
    }
}
