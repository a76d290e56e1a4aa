/*
 * A Provider that calls ServiceModule.provideDatabase with the context from the injected provider
 * each time get runs.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the in-app purchase broadcaster from the ServiceModule (IapBroadcaster).
 */
public final class DatabaseFactory implements Provider {
    public final ServiceModule module;
    public final Provider contextProvider;

    public DatabaseFactory(ServiceModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(ServiceModule module, Provider contextProvider) {
        return new DatabaseFactory(module, contextProvider);
    }

    @Override
    public IapBroadcaster get() {
        // The raw provider's value is cast to Context, so any other type fails here with
        // ClassCastException. The module's result is returned typed as IapBroadcaster.
        return Preconditions.checkNotNull(module.provideDatabase((Context) contextProvider.get()));
    }
}
