/*
 * Each get() takes the implementation from its provider, passes it through
 * ServiceModule.provideIapManager and returns the result after Preconditions.checkNotNull, so the
 * module decides what object is handed out as IapManager.
 */
package app.core;

import javax.inject.Provider;

/**
 * Provides the in-app purchase manager from the ServiceModule (IapManager).
 */
public final class IapManagerFactory implements Provider {
    public final ServiceModule module;
    public final Provider iapManagerImplProvider;

    public IapManagerFactory(ServiceModule module, Provider iapManagerImplProvider) {
        this.module = module;
        this.iapManagerImplProvider = iapManagerImplProvider;
    }

    public static IapManagerFactory create(ServiceModule module, Provider iapManagerImplProvider) {
        return new IapManagerFactory(module, iapManagerImplProvider);
    }

    @Override
    public IapManager get() {
        // The raw provider's result is cast to IapManagerImpl; another type throws
        // ClassCastException.
        return Preconditions.checkNotNull(module.provideIapManager((IapManagerImpl) iapManagerImplProvider.get()));
    }
}
