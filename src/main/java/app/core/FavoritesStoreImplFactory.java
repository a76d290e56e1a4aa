/*
 * A Provider that builds a new IapEventEmitter around whatever IapBroadcaster its provider yields,
 * on every get(). newInstance does the same construction for callers that already hold a
 * broadcaster.
 */
package app.core;

import javax.inject.Provider;

/**
 * Makes a new IapEventEmitter on every get() from IapBroadcaster.
 */
public final class FavoritesStoreImplFactory implements Provider {
    public final Provider iapBroadcasterProvider;

    public FavoritesStoreImplFactory(Provider iapBroadcasterProvider) {
        this.iapBroadcasterProvider = iapBroadcasterProvider;
    }

    public static FavoritesStoreImplFactory create(Provider iapBroadcasterProvider) {
        return new FavoritesStoreImplFactory(iapBroadcasterProvider);
    }

    public static IapEventEmitter newInstance(IapBroadcaster iapBroadcaster) {
        return new IapEventEmitter(iapBroadcaster);
    }

    @Override
    public IapEventEmitter get() {
        return newInstance((IapBroadcaster) iapBroadcasterProvider.get());
    }
}
