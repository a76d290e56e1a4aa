/*
 * Asks the ActivityModule for ConsumerPreferences, passing in the ConsumerPreferences pulled from
 * the other provider. Nothing is cached, so each get() calls the module again. The module's result
 * goes through Preconditions.checkNotNull before it is returned.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the user's settings from the ActivityModule (ConsumerPreferences).
 */
public final class DeviceInfoFactory implements Provider {
    public final ActivityModule module;
    public final Provider consumerPreferencesProvider;

    public DeviceInfoFactory(ActivityModule module, Provider consumerPreferencesProvider) {
        this.module = module;
        this.consumerPreferencesProvider = consumerPreferencesProvider;
    }

    public static DeviceInfoFactory create(ActivityModule module, Provider consumerPreferencesProvider) {
        return new DeviceInfoFactory(module, consumerPreferencesProvider);
    }

    @Override
    public ConsumerPreferences get() {
        return Preconditions.checkNotNull(module.provideDeviceInfo((ConsumerPreferences) consumerPreferencesProvider.get()));
    }
}
