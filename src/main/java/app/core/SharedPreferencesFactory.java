/*
 * An injection provider: get() takes a Context from the held provider, passes it to the
 * ActivityModule's provideSharedPreferences and returns those preferences, failing through
 * Preconditions.checkNotNull on null. It caches nothing, so each get() calls the module again.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Provides the default shared preferences from the ActivityModule (SharedPreferences).
 */
public final class SharedPreferencesFactory implements Provider {
    public final ActivityModule module;
    public final Provider contextProvider;

    public SharedPreferencesFactory(ActivityModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(ActivityModule module, Provider contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public SharedPreferences get() {
        return Preconditions.checkNotNull(module.provideSharedPreferences((Context) contextProvider.get()));
    }
}
