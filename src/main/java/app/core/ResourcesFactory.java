/*
 * Each get() asks the module for Resources, using the application obtained from
 * applicationProvider. Nothing is cached here, so whether Resources is shared depends on how this
 * provider is wrapped, for example by Providers.singleton.
 */
package app.core;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

/**
 * Provides the application's resources from the ActivityModule (Resources).
 */
public final class ResourcesFactory implements Provider {
    public final ActivityModule module;
    public final Provider applicationProvider;

    public ResourcesFactory(ActivityModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ResourcesFactory create(ActivityModule module, Provider applicationProvider) {
        return new ResourcesFactory(module, applicationProvider);
    }

    @Override
    public Resources get() {
        // The raw provider's value is cast to Application, so a provider of anything else fails
        // with ClassCastException.
        return Preconditions.checkNotNull(module.provideResources((Application) applicationProvider.get()));
    }
}
