/*
 * Hands the graph a VideoSizeFormatter made by the module's provideVideoSearchHistory, from a
 * context and a resource provider that are asked for fresh on each get.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the video size formatter from the ServiceModule (VideoSizeFormatter).
 */
public final class VideoSearchHistoryFactory implements Provider {
    public final ServiceModule module;
    public final Provider contextProvider;
    public final Provider resourceProviderProvider;

    public VideoSearchHistoryFactory(ServiceModule module, Provider contextProvider, Provider resourceProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static VideoSearchHistoryFactory create(ServiceModule module, Provider contextProvider, Provider resourceProviderProvider) {
        return new VideoSearchHistoryFactory(module, contextProvider, resourceProviderProvider);
    }

    @Override
    public VideoSizeFormatter get() {
        // Each call goes back to the module, so whether one formatter is shared depends on the
        // module and on how the graph scopes this provider.
        return Preconditions.checkNotNull(module.provideVideoSearchHistory((Context) contextProvider.get(), (ResourceProvider) resourceProviderProvider.get()));
    }
}
