package app.core;

import javax.inject.Provider;

/**
 * Provides the media viewed event manager from the ServiceModule (MediaViewedEventManager).
 */
public final class PagingConfigFactory implements Provider {
    public final ServiceModule module;
    public final Provider mediaViewedEventManagerProvider;

    public PagingConfigFactory(ServiceModule module, Provider mediaViewedEventManagerProvider) {
        this.module = module;
        this.mediaViewedEventManagerProvider = mediaViewedEventManagerProvider;
    }

    public static PagingConfigFactory create(ServiceModule module, Provider mediaViewedEventManagerProvider) {
        return new PagingConfigFactory(module, mediaViewedEventManagerProvider);
    }

    @Override
    public MediaViewedEventManager get() {
        // Whether the returned manager is the same instance it was given is up to the module; the
        // result passes through checkNotNull before it is handed out.
        return Preconditions.checkNotNull(module.providePagingConfig((MediaViewedEventManager) mediaViewedEventManagerProvider.get()));
    }
}
