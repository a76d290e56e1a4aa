/*
 * A Provider whose get() resolves an IapEventEmitter, passes it to
 * ActivityModule.provideFavoritesStore and returns the IapEventManager that comes back, wrapped in
 * Preconditions.checkNotNull.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the in-app purchase event manager from the ActivityModule (IapEventManager).
 */
public final class FavoritesStoreFactory implements Provider {
    public final ActivityModule module;
    /**
     * A raw Provider, whose value is cast to IapEventEmitter inside get().
     */
    public final Provider iapEventEmitterProvider;

    public FavoritesStoreFactory(ActivityModule module, Provider iapEventEmitterProvider) {
        this.module = module;
        this.iapEventEmitterProvider = iapEventEmitterProvider;
    }

    public static FavoritesStoreFactory create(ActivityModule module, Provider iapEventEmitterProvider) {
        return new FavoritesStoreFactory(module, iapEventEmitterProvider);
    }

    @Override
    public IapEventManager get() {
        return Preconditions.checkNotNull(module.provideFavoritesStore((IapEventEmitter) iapEventEmitterProvider.get()));
    }
}
