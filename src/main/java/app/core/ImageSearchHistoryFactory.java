/*
 * Supplies an ImageSizeFormatter. On every get it reads a Context and a ResourceProvider from
 * their providers and passes both to ServiceModule.provideImageSearchHistory. The module's result
 * goes through Preconditions.checkNotNull before it is returned. A provider that yields the wrong
 * type fails at the cast with ClassCastException.
 */
package app.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Provides the image size formatter from the ServiceModule (ImageSizeFormatter).
 */
public final class ImageSearchHistoryFactory implements Provider {
    public final ServiceModule module;
    public final Provider contextProvider;
    public final Provider resourceProviderProvider;

    public ImageSearchHistoryFactory(ServiceModule module, Provider contextProvider, Provider resourceProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ImageSearchHistoryFactory create(ServiceModule module, Provider contextProvider, Provider resourceProviderProvider) {
        return new ImageSearchHistoryFactory(module, contextProvider, resourceProviderProvider);
    }

    @Override
    public ImageSizeFormatter get() {
        return Preconditions.checkNotNull(module.provideImageSearchHistory((Context) contextProvider.get(), (ResourceProvider) resourceProviderProvider.get()));
    }
}
