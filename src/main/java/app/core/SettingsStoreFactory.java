/*
 * A dependency-injection provider: each get() pulls SharedPreferences from the held provider,
 * hands them to the ServiceModule's provideSettingsStore and returns the result as an
 * IapTransactionManager. A null result fails in Preconditions.checkNotNull.
 */
package app.core;

import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provides the in-app purchase transaction manager from the ServiceModule (IapTransactionManager).
 */
public final class SettingsStoreFactory implements Provider {
    public final ServiceModule module;
    public final Provider sharedPreferencesProvider;

    public SettingsStoreFactory(ServiceModule module, Provider sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SettingsStoreFactory create(ServiceModule module, Provider sharedPreferencesProvider) {
        return new SettingsStoreFactory(module, sharedPreferencesProvider);
    }

    @Override
    public IapTransactionManager get() {
        // The cast assumes the provider yields SharedPreferences; anything else throws
        // ClassCastException here.
        return Preconditions.checkNotNull(module.provideSettingsStore((SharedPreferences) sharedPreferencesProvider.get()));
    }
}
