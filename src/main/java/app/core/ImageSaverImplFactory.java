/*
 * Supplies a new LegacyDownloadDeleteUseCase on each get, using a Context and a
 * CoroutineDispatcher read from raw providers at that moment.
 */
package app.core;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

/**
 * Makes a new LegacyDownloadDeleteUseCase on every get() from Context, CoroutineDispatcher.
 */
public final class ImageSaverImplFactory implements Provider {
    public final Provider contextProvider;
    public final Provider dispatcherProvider;

    public ImageSaverImplFactory(Provider contextProvider, Provider dispatcherProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static ImageSaverImplFactory create(Provider contextProvider, Provider dispatcherProvider) {
        return new ImageSaverImplFactory(contextProvider, dispatcherProvider);
    }

    /**
     * Static, so the use case can be built without a factory. The arguments reach the constructor
     * unchanged.
     */
    public static LegacyDownloadDeleteUseCase newInstance(Context context, CoroutineDispatcher dispatcher) {
        return new LegacyDownloadDeleteUseCase(context, dispatcher);
    }

    @Override
    public LegacyDownloadDeleteUseCase get() {
        // There is no null check here, so whatever the providers return is passed straight to the
        // constructor after the casts.
        return newInstance((Context) contextProvider.get(), (CoroutineDispatcher) dispatcherProvider.get());
    }
}
