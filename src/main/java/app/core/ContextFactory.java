/*
 * A Provider that asks ActivityModule.provideContext for a context each time get runs. It passes
 * in the application from the injected provider.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the application context from the ActivityModule (Context).
 */
public final class ContextFactory implements Provider {
    public final ActivityModule module;
    public final Provider applicationProvider;

    public ContextFactory(ActivityModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContextFactory create(ActivityModule module, Provider applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }

    @Override
    public Context get() {
        // The provider is raw, so the cast to Application is unchecked. A provider that yields
        // anything else fails here with ClassCastException.
        return Preconditions.checkNotNull(module.provideContext((Application) applicationProvider.get()));
    }
}
