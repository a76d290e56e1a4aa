/*
 * Each get() reads both raw providers, casts their values to StudioDataSource and
 * CoroutineDispatcher, and builds a new repository through newInstance; nothing is cached.
 * newInstance can also be called directly with a data source and a dispatcher, and create does the
 * same as the constructor. A provider that yields the wrong type fails with ClassCastException at
 * get().
 */
package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Makes a new StudioMediaRepository on every get() from StudioDataSource, CoroutineDispatcher.
 */
public final class MediaLoaderImplFactory implements Provider {
    public final Provider studioDataSourceProvider;
    public final Provider dispatcherProvider;

    public MediaLoaderImplFactory(Provider studioDataSourceProvider, Provider dispatcherProvider) {
        this.studioDataSourceProvider = studioDataSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static MediaLoaderImplFactory create(Provider studioDataSourceProvider, Provider dispatcherProvider) {
        return new MediaLoaderImplFactory(studioDataSourceProvider, dispatcherProvider);
    }

    public static StudioMediaRepository newInstance(StudioDataSource studioDataSource, CoroutineDispatcher dispatcher) {
        return new StudioMediaRepository(studioDataSource, dispatcher);
    }

    @Override
    public StudioMediaRepository get() {
        return newInstance((StudioDataSource) studioDataSourceProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }
}
